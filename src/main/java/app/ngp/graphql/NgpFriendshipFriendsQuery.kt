/*
 * Describes a persisted GraphQL query with no arguments for Apollo, identified to the server only
 * by its id string. document() throws through error(), so the query text is never available at
 * runtime. The reply is decoded by NgpFriendshipFriendsAdapter against
 * NgpFriendshipFriendsSelections rooted at the query type.
 */
package app.ngp.graphql

import adapters.NgpFriendshipFriendsAdapter
import selections.NgpFriendshipFriendsSelections
import app.graphql.types.QueryRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class NgpFriendshipFriendsQuery : Query<Query.Data> {
  override fun id(): String  = "5813a787-2c35-44d2-9bc5-4bdafb1a9b0f"

  override fun document(): String = error(
      """
        The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it
        """.trimIndent()
    )

  override fun name(): String  = "NgpFriendshipFriends"

  override fun adapter(): Adapter<Query.Data>  = NgpFriendshipFriendsAdapter.obj()

  override fun rootField(): CompiledField  = CompiledField.Builder("data", QueryRootType.type)
      .selections(NgpFriendshipFriendsSelections.root)
      .build()

  /**
   * There are no variables, so nothing is written and the writer is left as received.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  companion object
}
