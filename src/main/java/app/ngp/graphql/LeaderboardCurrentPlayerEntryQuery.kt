package app.ngp.graphql

import adapter.LeaderboardCurrentPlayerEntryQueryDataAdapter
import app.graphql.types.QueryRootType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import selections.LeaderboardCurrentPlayerEntryQuerySelections

/** The current player's entry on the current occurrence of a leaderboard, sent by OPERATION_ID. */
class LeaderboardCurrentPlayerEntryQuery(
  val leaderboardName: String
) : Query<LeaderboardCurrentPlayerEntryQuery.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
  }

  override fun adapter(): Adapter<Data> = LeaderboardCurrentPlayerEntryQueryDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryRootType.type
  )
  .selections(selections = LeaderboardCurrentPlayerEntryQuerySelections.root)
  .build()

  override fun equals(other: Any?): Boolean = other is LeaderboardCurrentPlayerEntryQuery && leaderboardName == other.leaderboardName

  override fun hashCode(): Int = leaderboardName.hashCode()

  override fun toString(): String = "LeaderboardCurrentPlayerEntryQuery(leaderboardName=$leaderboardName)"

  data class Data(val ngpLeaderboard: NgpLeaderboard?) : Query.Data

  /** leaderboard is there only when typename is NGPLeaderboard. */
  data class NgpLeaderboard(val typename: String, val leaderboard: LeaderboardWithCurrentPlayer?)

  companion object {
    const val OPERATION_ID: String = "LeaderboardCurrentPlayerEntry"

    @JvmField
    val OPERATION_NAME: String = "LeaderboardCurrentPlayerEntry"
  }
}
