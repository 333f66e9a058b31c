/*
 * Response data for a previous-occurrence query, holding a nullable previous occurrence of a
 * leaderboard.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

data class PreviousOccurrenceData(
  val ngpLeaderboard_previousOccurrence: LeaderboardPreviousOccurrence2?
) : Query.Data {
  override fun toString(): String =
    "Data(ngpLeaderboard_previousOccurrence=$ngpLeaderboard_previousOccurrence)"
}
