package app.ngp.graphql.adapter

import app.ngp.graphql.AccountSelection
import app.ngp.graphql.LoginSuccess
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes LoginSuccess in the response JSON.
 */
internal object LoginSuccess_ResponseAdapter : Adapter<LoginSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("account")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginSuccess {
    var _account: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _account = AccountSelection_ResponseAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LoginSuccess(
      account = (_account ?: error("Field account is missing")) as AccountSelection
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginSuccess) {
    writer.name("account")
    AccountSelection_ResponseAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
  }
}
