/*
 * Holds the mutation response data: the list returned by ngpAchievement_unlockedMarkAsRead, one
 * entry per result.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

data class MarkAchievementsAsReadData(
  val ngpAchievement_unlockedMarkAsRead: List<NgpAchievementUnlockedMarkAsRead>
) : Mutation.Data {
    override fun toString(): String {
        return "Data(ngpAchievement_unlockedMarkAsRead=${ngpAchievement_unlockedMarkAsRead})"
    }
}
