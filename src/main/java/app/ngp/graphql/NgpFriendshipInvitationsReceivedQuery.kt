/*
 * Describes a GraphQL query that takes no variables, for use with an Apollo client. id() and
 * name() return the fixed companion constants, adapter() supplies the parser for the response
 * data, and rootField() builds the field tree rooted at the query type from the shared selections.
 * document() throws, so no query text is available from this class.
 */
package app.ngp.graphql

import adapter.NgpFriendshipInvitationsReceivedAdapter
import app.graphql.types.QueryRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import selections.NgpFriendshipInvitationsReceivedSelections

class NgpFriendshipInvitationsReceivedQuery : Query<Query.Data> {
  public override fun id(): String = OPERATION_ID

  /**
   * error() throws IllegalStateException with this message on every call, so callers must not
   * depend on document().
   */
  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation doesn't have any variable
  }

  public override fun adapter(): Adapter<Query.Data> = NgpFriendshipInvitationsReceivedAdapter.obj()

  /**
   * Builds a new CompiledField tree on each call, named data and typed as the query root.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      QueryRootType.type()
  ).selections(NgpFriendshipInvitationsReceivedSelections.SELECTIONS).build()

  public companion object {
    public const val OPERATION_ID: String = "3fc20655-dcc9-437c-82b0-538ad2c3012f"

    public const val OPERATION_NAME: String = "NgpFriendshipInvitationsReceived"
  }
}
