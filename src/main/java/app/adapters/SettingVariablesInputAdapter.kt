package app.adapters

import app.graphql.types.SettingVariables
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes SettingVariables as a variable, the scope as its raw value; an input type is never read
 * from a response.
 */
object SettingVariablesInputAdapter : Adapter<SettingVariables> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SettingVariables =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SettingVariables) {
    writer.name("settingId")
    StringAdapter.toJson(writer, customScalarAdapters, value.settingId)
    writer.name("scope")
    writer.value(value.scope.rawValue)
  }
}
