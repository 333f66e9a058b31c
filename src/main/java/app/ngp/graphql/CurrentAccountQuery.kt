package app.ngp.graphql

import app.graphql.types.QueryRootType
import app.ngp.graphql.adapter.AccountSelection_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** The signed-in account: its label and its profiles. Takes no variables. */
class CurrentAccountQuery : Query<AccountData> {
  override fun adapter(): Adapter<AccountData> = Data_ResponseAdapter.obj()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = "query $OPERATION_NAME { account { __typename label profiles { profileId } } }"

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryRootType.type)
    .selections(listOf(CompiledField.Builder(name = "account", type = ObjectType.Builder(name = "Account").build()).build()))
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  private object Data_ResponseAdapter : Adapter<AccountData> {
    private val RESPONSE_NAMES = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountData {
      var account: AccountSelection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> account = AccountSelection_ResponseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AccountData(account?.let { Account(it.__typename, it.accountFields) })
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountData) {
      writer.name("account")
      AccountSelection_ResponseAdapter.obj(true).nullable()
        .toJson(writer, customScalarAdapters, value.account?.let { AccountSelection(it.typename, it.accountFields) })
    }
  }

  companion object {
    const val OPERATION_ID: String = "CurrentAccount"
    const val OPERATION_NAME: String = "CurrentAccount"
  }
}
