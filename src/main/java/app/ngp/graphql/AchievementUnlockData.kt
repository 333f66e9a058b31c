/*
 * Holds a GraphQL mutation's data as a list of unlock entries; equality, hash and text depend on
 * that list alone.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

internal class AchievementUnlockData(
  val ngpAchievementUnlock: List<NgpAchievementUnlock>
) : Mutation.Data {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementUnlockData) return false

    // The list comparison is order-sensitive, so the same entries in another order are unequal.
    if (ngpAchievementUnlock != other.ngpAchievementUnlock) return false

    return true
  }

  override fun hashCode(): Int {
    return ngpAchievementUnlock.hashCode()
  }

  override fun toString(): String {
    return "Data(ngpAchievement_unlock=$ngpAchievementUnlock)"
  }
}
