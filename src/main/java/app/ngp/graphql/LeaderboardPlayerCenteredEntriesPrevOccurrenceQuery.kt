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

/** The entries around the current player on the previous occurrence of a leaderboard, sent by its id. */
data class LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery(
  val leaderboardName: String,
  val maxEntries: Int
) : Query<LeaderboardData4> {
  override fun id(): String = name()

  override fun name(): String = "LeaderboardPlayerCenteredEntriesPrevOccurrence"

  override fun document(): String = throw
      IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun adapter(): Adapter<LeaderboardData4> = LeaderboardPlayerCenteredEntriesQueryDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    writer.name("maxEntries")
    IntAdapter.toJson(writer, customScalarAdapters, maxEntries)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootType.type).selections(
      selections = LeaderboardPlayerCenteredEntriesQuerySelections.root
  ).build()
}
