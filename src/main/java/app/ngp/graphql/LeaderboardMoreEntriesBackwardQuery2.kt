/*
 * Describes a backward-paging leaderboard query for Apollo. It carries a leaderboard name, an
 * optional page size and an optional cursor, and writes them out as variables. The response is
 * decoded into LeaderboardData4 through a shared adapter and selection set. The operation can be
 * identified only by its fixed id, because document() throws. Equality and hashing cover all three
 * variables, so two queries built with the same inputs compare equal.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.types.QueryRootType
import app.graphql.adapter.LeaderboardPlayerCenteredEntriesQueryDataAdapter
import app.graphql.selections.LeaderboardPlayerCenteredEntriesQuerySelections

class LeaderboardMoreEntriesBackwardQuery2(
  val leaderboardName: String,
  val last: Int?,
  val before: String?
) : Query<LeaderboardData4> {
  /**
   * Fixed operation id; since document() is unavailable, this is the only form of the query this
   * object can supply.
   */
  override fun id(): String = "7f16500e-ee7a-412c-840c-daab05b5f0d1"

  override fun name(): String = "LeaderboardMoreEntriesBackwardPrevOccurrence"

  /**
   * Throws on every call, so any code path that asks for the query text fails with
   * IllegalStateException.
   */
  override fun document(): String = throw IllegalStateException(
    "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it"
  )

  /**
   * Reuses the player-centered entries adapter here and its selections in rootField, so this
   * query's response must have the same shape as that query's.
   */
  override fun adapter(): Adapter<LeaderboardData4> = LeaderboardPlayerCenteredEntriesQueryDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryRootType.type
  ).selections(selections = LeaderboardPlayerCenteredEntriesQuerySelections.root).build()

  /**
   * Writes the three variables in a fixed order. last and before go through nullable adapters, so
   * a null value is written as JSON null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    writer.name("last")
    NullableIntAdapter.toJson(writer, customScalarAdapters, last)
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, before)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardMoreEntriesBackwardQuery2) return false
    if (leaderboardName != other.leaderboardName) return false
    if (last != other.last) return false
    if (before != other.before) return false
    return true
  }

  /**
   * Folds all three variables with multiplier 31; a null last or before contributes 0. For
   * example, with both null the result is 961 times the name's hash.
   */
  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    result = 31 * result + last.hashCode()
    result = 31 * result + before.hashCode()
    return result
  }

  override fun toString(): String =
      "LeaderboardMoreEntriesBackwardPrevOccurrenceQuery(leaderboardName=$leaderboardName, last=$last, before=$before)"
}
