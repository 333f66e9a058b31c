/*
 * Top-level query result holding the optional previous-occurrence leaderboard. Equality, the hash
 * and the printed form all depend on that one field.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

public class NgpLeaderboardPreviousOccurrenceQueryData(
  val ngpLeaderboardPreviousOccurrence: NgpLeaderboardPreviousOccurrence?,
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpLeaderboardPreviousOccurrenceQueryData) return false
    if (ngpLeaderboardPreviousOccurrence != other.ngpLeaderboardPreviousOccurrence) return false

    return true
  }

  /**
   * A null field hashes to 0 through Kotlin's nullable hashCode extension.
   */
  override fun hashCode(): Int = ngpLeaderboardPreviousOccurrence.hashCode()

  override fun toString(): String = "Data(ngpLeaderboard_previousOccurrence=${ngpLeaderboardPreviousOccurrence})"
}
