package adapter

import app.ngp.graphql.NgpCreateSsoTokenData
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the operation into NgpCreateSsoTokenData.
 */
internal object NgpCreateSsoTokenDataAdapter : Adapter<NgpCreateSsoTokenData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpCreateSSOToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCreateSsoTokenData {
    var _token: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpCreateSsoTokenData(ngpCreateSSOToken = _token)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCreateSsoTokenData) {
    writer.name("ngpCreateSSOToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ngpCreateSSOToken)
  }
}
