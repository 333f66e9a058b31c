package app.adapters

import app.graphql.types.ImageParams
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes ImageParams as a variable: only the fields that are present, each possibly a JSON null.
 * An input type is never read from a response.
 */
object ImageParamsInputAdapter : Adapter<ImageParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageParams =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageParams) {
    writeInt(writer, customScalarAdapters, "width", value.width)
    writeInt(writer, customScalarAdapters, "height", value.height)
    value.matchStrategy.let {
      if (it is Optional.Present) {
        writer.name("matchStrategy")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, it.value)
      }
    }
    writeInt(writer, customScalarAdapters, "widthVariance", value.widthVariance)
    writeInt(writer, customScalarAdapters, "heightVariance", value.heightVariance)
    value.scaleStrategy.let {
      if (it is Optional.Present) {
        writer.name("scaleStrategy")
        NullableStringAdapter.toJson(writer, customScalarAdapters, it.value?.rawValue)
      }
    }
  }

  private fun writeInt(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, name: String, value: Optional<Int?>) {
    if (value is Optional.Present) {
      writer.name(name)
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
