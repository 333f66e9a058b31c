package app.ngp.graphql.adapter

import app.ngp.graphql.AccessToken
import app.ngp.graphql.Limits
import app.ngp.graphql.OnNGPAccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes OnNGPAccess in the response JSON.
 */
internal object OnNGPAccess_ResponseAdapter : Adapter<OnNGPAccess> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpTokenExpirationEpoch", "renewedAccessToken", "limits")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPAccess {
    var _ngpTokenExpirationEpoch: Any? = null
    var _renewedAccessToken: Any? = null
    var _limits: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpTokenExpirationEpoch = DoubleAdapter.nullable().fromJson(reader, customScalarAdapters)
        1 -> _renewedAccessToken = AccessToken_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> _limits = Limits_ResponseAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnNGPAccess(
      ngpTokenExpirationEpoch = _ngpTokenExpirationEpoch as Double?,
      renewedAccessToken = _renewedAccessToken as AccessToken?,
      limits = (_limits ?: error("Field limits is missing")) as Limits
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPAccess) {
    writer.name("ngpTokenExpirationEpoch")
    DoubleAdapter.nullable().toJson(writer, customScalarAdapters, value.ngpTokenExpirationEpoch)
    writer.name("renewedAccessToken")
    AccessToken_ResponseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.renewedAccessToken)
    writer.name("limits")
    Limits_ResponseAdapter.obj(true).toJson(writer, customScalarAdapters, value.limits)
  }
}
