/*
 * Describes a GraphQL query that sends a list of user IDs under a fixed operation ID and parses
 * the reply into LeaderboardPlayersData through adapter(). The client reads id() and name(), calls
 * serializeVariables to write the list, and uses rootField for the selection tree. document()
 * always throws, so the query text is not available from this class.
 */
package app.ngp.graphql

import adapter.NgpPlayersPresenceDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import selections.NgpPlayersPresenceQuerySelections
import app.graphql.types.QueryRootType

internal class NgpPlayersPresenceQuery(
  val userIds: List<String>
) : Query<LeaderboardPlayersData> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("userIds")
    // Writes a JSON array of strings in list order; an empty list gives an empty array.
    StringAdapter.list().toJson(writer, customScalarAdapters, userIds)
  }

  override fun adapter(): Adapter<LeaderboardPlayersData> = NgpPlayersPresenceDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryRootType.type
  )
  .selections(
    selections = NgpPlayersPresenceQuerySelections.root
  )
  .build()

  /**
   * Lists are compared element by element in order, so the same IDs in another order make a
   * different query.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpPlayersPresenceQuery) return false

    if (userIds != other.userIds) return false

    return true
  }

  override fun hashCode(): Int {
    return userIds.hashCode()
  }

  override fun toString(): String = "NgpPlayersPresenceQuery(userIds=$userIds)"

  companion object {
    const val OPERATION_ID: String = "0f283f4e-ef40-4282-b450-9fd245edfaa9"

    @JvmField
    val OPERATION_NAME: String = "NgpPlayersPresence"
  }
}
