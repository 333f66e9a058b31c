/*
 * Holds the ngpAchievements list as query data, and compares, hashes and prints instances by that
 * list alone; entries in the list may be null.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

public class AchievementsData(
  val ngpAchievements: List<AnimationSpecs?>,
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementsData) return false
    if (ngpAchievements != other.ngpAchievements) return false

    return true
  }

  override fun hashCode(): Int = ngpAchievements.hashCode()

  override fun toString(): String = "Data(ngpAchievements=${ngpAchievements})"
}
