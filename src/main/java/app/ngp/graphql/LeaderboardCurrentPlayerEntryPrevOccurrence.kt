/*
 * Describes one GraphQL query that takes a leaderboard name as its only variable and is identified
 * by a fixed operation ID. The client reads id() and name() and calls serializeVariables to write
 * the name into the request. It then parses the reply into
 * NgpLeaderboardPreviousOccurrenceQueryData through adapter(), and rootField gives the selection
 * tree for that parse. The query text is not held here.
 */
package app.ngp.graphql

import adapter.LeaderboardCurrentPlayerEntryPrevOccurrenceDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import selections.LeaderboardCurrentPlayerEntryPrevOccurrenceQuerySelections
import app.graphql.types.QueryRootType

internal class LeaderboardCurrentPlayerEntryPrevOccurrence(
  val leaderboardName: String
) : Query<NgpLeaderboardPreviousOccurrenceQueryData> {

  override fun id(): String = OPERATION_ID

  /**
   * Throws on every call, so any path that asks for the query text fails here.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The key must be written before its value, so these two lines produce "leaderboardName"
    // paired with the name string.
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
  }

  override fun adapter(): Adapter<NgpLeaderboardPreviousOccurrenceQueryData> = LeaderboardCurrentPlayerEntryPrevOccurrenceDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryRootType.type
  )
  .selections(
    selections = LeaderboardCurrentPlayerEntryPrevOccurrenceQuerySelections.root
  )
  .build()

  /**
   * Two queries are equal exactly when their leaderboard names match, which keeps equals in step
   * with hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardCurrentPlayerEntryPrevOccurrence) return false

    if (leaderboardName != other.leaderboardName) return false

    return true
  }

  override fun hashCode(): Int {
    return leaderboardName.hashCode()
  }

  override fun toString(): String = "LeaderboardCurrentPlayerEntryPrevOccurrenceQuery(leaderboardName=$leaderboardName)"

  companion object {
    /**
     * Returned by id() for every instance, whatever the leaderboard name.
     */
    const val OPERATION_ID: String = "0e46b70e-b065-4e9d-8361-98807fd3f55f"

    @JvmField
    val OPERATION_NAME: String = "LeaderboardCurrentPlayerEntryPrevOccurrence"
  }
}
