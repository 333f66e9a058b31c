package app.ngp.graphql.adapter

import app.ngp.graphql.AccountSelection
import app.ngp.graphql.fragment.AccountFields
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes AccountSelection in the response JSON.
 */
internal object AccountSelection_ResponseAdapter : Adapter<AccountSelection> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountSelection {
    var ___typename: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val _accountFields = AccountFields_ResponseAdapter.fromJson(reader, customScalarAdapters)
    return AccountSelection(
      __typename = (___typename ?: error("Field __typename is missing")) as String,
      accountFields = _accountFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountSelection) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AccountFields_ResponseAdapter.toJson(writer, customScalarAdapters, value.accountFields)
  }
}
