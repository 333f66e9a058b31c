package adapter

import app.graphql.types.AccessTokenObjectType
import app.graphql.types.FailureReason
import app.graphql.types.ObjectTypeConstants12
import app.ngp.graphql.GamingWebSocketAccessTokenSuccess
import app.ngp.graphql.OnNGPCreateGamingWebSocketAccessTokenFailure
import app.ngp.graphql.WebsocketAccessTokenData
import app.ngp.graphql.WebsocketAccessTokenFields
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the response data of the WebsocketAccessToken mutation into WebsocketAccessTokenData.
 */
internal object WebsocketAccessTokenAdapter : Adapter<WebsocketAccessTokenData> {
  private val RESPONSE_NAMES: List<String> = listOf("accessToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WebsocketAccessTokenData {
    var _accessToken: WebsocketAccessTokenFields? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _accessToken = FieldsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return WebsocketAccessTokenData(accessToken = _accessToken)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WebsocketAccessTokenData) {
    writer.name("accessToken")
    FieldsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.accessToken)
  }

  /** One pass over the result: the success's token and nonce, or the failure's reason. */
  private object FieldsAdapter : Adapter<WebsocketAccessTokenFields> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "gamingWebSocketAccessToken", "nonceB64", "reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WebsocketAccessTokenFields {
      var _typename: String? = null
      var _token: String? = null
      var _nonce: String? = null
      var _reason: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _nonce = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val typename = _typename ?: error("Field __typename is missing")
      return WebsocketAccessTokenFields(
        typename = typename,
        token = if (typename == AccessTokenObjectType.type.name && _token != null && _nonce != null) {
          GamingWebSocketAccessTokenSuccess(_token, _nonce)
        } else null,
        error = if (typename == ObjectTypeConstants12.type.name && _reason != null) {
          OnNGPCreateGamingWebSocketAccessTokenFailure(
            FailureReason.values().firstOrNull { it.rawValue == _reason } ?: FailureReason.UNKNOWN__
          )
        } else null
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WebsocketAccessTokenFields) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      value.token?.let {
        writer.name("gamingWebSocketAccessToken")
        StringAdapter.toJson(writer, customScalarAdapters, it.gamingWebSocketAccessToken)
        writer.name("nonceB64")
        StringAdapter.toJson(writer, customScalarAdapters, it.nonceB64)
      }
      value.error?.let {
        writer.name("reason")
        StringAdapter.toJson(writer, customScalarAdapters, it.reason.rawValue)
      }
    }
  }
}
