/*
 * Wraps a query response with one nullable field, ngpLeaderboard_previousOccurrence, and equality
 * and the hash use only that field.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

public class LeaderboardPreviousOccurrenceData(
  public val ngpLeaderboard_previousOccurrence: LeaderboardPreviousOccurrence?,
) : Query.Data {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardPreviousOccurrenceData) return false

    if (ngpLeaderboard_previousOccurrence != other.ngpLeaderboard_previousOccurrence) return false

    return true
  }

  /**
   * Through Kotlin's nullable hashCode, a null field hashes to 0.
   */
  public override fun hashCode(): Int = ngpLeaderboard_previousOccurrence.hashCode()

  /**
   * Output is labelled "Data", not with the class name.
   */
  public override fun toString(): String =
      "Data(ngpLeaderboard_previousOccurrence=${ ngpLeaderboard_previousOccurrence })"
}
