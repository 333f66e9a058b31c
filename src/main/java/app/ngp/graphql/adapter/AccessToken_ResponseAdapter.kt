package app.ngp.graphql.adapter

import app.ngp.graphql.AccessToken
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes AccessToken in the response JSON.
 */
internal object AccessToken_ResponseAdapter : Adapter<AccessToken> {
  private val RESPONSE_NAMES: List<String> = listOf("token")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessToken {
    var _token: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AccessToken(
      token = (_token ?: error("Field token is missing")) as String
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessToken) {
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
