/*
 * Describes a query for leaderboard entries built from a leaderboard name and an entry cap. id()
 * and name() identify it, and serializeVariables writes both inputs. adapter() parses the response
 * into LeaderboardData4, and rootField() lays out the selections under a "data" field of the query
 * type.
 */
package app.ngp.graphql

import app.graphql.adapter.LeaderboardPlayerCenteredEntriesQueryDataAdapter
import app.graphql.selections.LeaderboardPlayerCenteredEntriesQuerySelections
import app.graphql.types.QueryRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class LeaderboardPlayerCenteredEntriesQuery(
  val leaderboardName: String,
  val maxEntries: Int
) : Query<LeaderboardData4> {
  override fun id(): String = "9f1c0d40-0a09-44ee-bf67-1a85e5c7d7ee"

  override fun name(): String = "LeaderboardPlayerCenteredEntries"

  /**
   * This always throws, so the query text cannot be read from this object, and the fixed id() is
   * what identifies the operation.
   */
  override fun document(): String = throw
      IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun adapter(): Adapter<LeaderboardData4> =
      LeaderboardPlayerCenteredEntriesQueryDataAdapter.obj()

  /**
   * Each key is written before its value, in this order, so "weekly" and 5 give
   * "leaderboardName":"weekly","maxEntries":5.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    writer.name("maxEntries")
    IntAdapter.toJson(writer, customScalarAdapters, maxEntries)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootType.type).selections(
      selections = LeaderboardPlayerCenteredEntriesQuerySelections.root
  ).build()

  companion object
}
