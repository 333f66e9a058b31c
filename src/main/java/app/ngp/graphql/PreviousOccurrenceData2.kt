/*
 * Query result root whose single field, the previous leaderboard occurrence, may be null.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

data class PreviousOccurrenceData2(
    val ngpLeaderboard_previousOccurrence: PreviousOccurrenceLeaderboard?,
) : Query.Data {
  override fun toString(): String = "Data(ngpLeaderboard_previousOccurrence=$ngpLeaderboard_previousOccurrence)"
}
