/*
 * Builds a GraphQL query for leaderboard entries from a leaderboard name and an entry cap, and
 * decodes the reply into LeaderboardData4. Apollo writes the two variables through
 * serializeVariables, parses the response with adapter(), and reads the selection tree under the
 * query root from rootField().
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.LeaderboardPlayerCenteredEntriesQueryDataAdapter
import app.graphql.selections.LeaderboardPlayerCenteredEntriesQuerySelections
import app.graphql.types.QueryRootType

data class LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery(
  val leaderboardName: String,
  val maxEntries: Int,
) : Query<LeaderboardData4> {
  override fun adapter(): Adapter<LeaderboardData4> =
      LeaderboardPlayerCenteredEntriesQueryDataAdapter.obj()

  override fun id(): String = "46dea9f6-fabd-404c-a05f-eb8b819f790a"

  override fun name(): String = "LeaderboardPlayerCenteredEntriesPrevOccurrence"

  /**
   * Every call raises IllegalStateException, so the operation has to be identified to the server
   * by its id() rather than its text.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data", 
        type = QueryRootType.type
    ).selections(
        selections = LeaderboardPlayerCenteredEntriesQuerySelections.root
    ).build()
  }

  /**
   * Each writer.name call must be followed by exactly one value; for leaderboardName "L" and
   * maxEntries 10 this writes "leaderboardName":"L","maxEntries":10 into the object the caller has
   * opened.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    writer.name("maxEntries")
    IntAdapter.toJson(writer, customScalarAdapters, maxEntries)

  }

  override fun toString(): String =
      "LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"
}
