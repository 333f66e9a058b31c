/*
 * Describes a GraphQL mutation with one string variable, mslMasterTokenCbor, whose response is
 * parsed into WebsocketAccessTokenData. serializeVariables writes that variable as a JSON string
 * field, adapter() parses the response and rootField() builds the field tree on the mutation root
 * type from the shared selections. Equality and hashing depend only on the token string.
 * document() throws, leaving id() and name() as the constants that identify the operation.
 */
package app.ngp.graphql

import adapter.WebsocketAccessTokenAdapter
import app.graphql.types.MutationRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import selections.WebsocketAccessTokenSelections

class WebsocketAccessTokenMutation(public val mslMasterTokenCbor: String) : Mutation<WebsocketAccessTokenData> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The field name must be written before its value so the writer pairs them as one JSON member.
    writer.name("mslMasterTokenCbor")
    StringAdapter.toJson(writer, customScalarAdapters, mslMasterTokenCbor)
  }

  public override fun adapter(): Adapter<WebsocketAccessTokenData> = WebsocketAccessTokenAdapter.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      MutationRootType.type()
  ).selections(WebsocketAccessTokenSelections.SELECTIONS).build()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WebsocketAccessTokenMutation) return false
    return mslMasterTokenCbor == other.mslMasterTokenCbor
  }

  /**
   * Matches equals, which compares only mslMasterTokenCbor, so equal mutations hash alike.
   */
  public override fun hashCode(): Int = mslMasterTokenCbor.hashCode()

  public override fun toString(): String = "WebsocketAccessTokenMutation(" +
    "mslMasterTokenCbor=$mslMasterTokenCbor" +
    ")"

  public companion object {
    public const val OPERATION_ID: String = "4e947059-ddac-43cf-9bc1-96b859ce757c"

    public const val OPERATION_NAME: String = "WebsocketAccessToken"
  }
}
