package app.ngp.graphql.adapter

import app.ngp.graphql.PinotGamesSdkMenuPageNewData
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.mediaclient.util.JsonUtils
import fragments.PinotSectionListPage

/**
 * Reads the games SDK menu page query's response into PinotGamesSdkMenuPageNewData: "page" holds
 * the section list page fragment's fields (named as its properties), "logos" the logo images.
 */
internal object PinotGamesSdkMenuPageNewDataAdapter : Adapter<PinotGamesSdkMenuPageNewData> {
  private val RESPONSE_NAMES: List<String> = listOf("page", "logos")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGamesSdkMenuPageNewData {
    var _page: PinotGamesSdkMenuPageNewData.Page? = null
    var _logos: List<PinotGamesSdkMenuPageNewData.Logo>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _page = AnyAdapter.nullable().fromJson(reader, customScalarAdapters)?.let {
          PinotGamesSdkMenuPageNewData.Page(fromTree(it, PinotSectionListPage::class.java))
        }
        1 -> _logos = (AnyAdapter.nullable().fromJson(reader, customScalarAdapters) as List<*>?)?.mapNotNull { logo ->
          logo?.let { fromTree(it, PinotGamesSdkMenuPageNewData.Logo::class.java) }
        }
        else -> break
      }
    }
    return PinotGamesSdkMenuPageNewData(page = _page, logos = _logos)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGamesSdkMenuPageNewData) {
    writer.name("page")
    AnyAdapter.nullable().toJson(writer, customScalarAdapters, value.page?.fragment?.let(::toTree))
    writer.name("logos")
    AnyAdapter.nullable().toJson(writer, customScalarAdapters, value.logos?.map(::toTree))
  }

  private fun <T> fromTree(value: Any, type: Class<T>): T = JsonUtils.GSON.fromJson(JsonUtils.GSON.toJsonTree(value), type)

  private fun toTree(value: Any): Any = JsonUtils.GSON.fromJson(JsonUtils.GSON.toJson(value), Map::class.java)
}
