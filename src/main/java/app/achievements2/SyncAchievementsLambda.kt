/*
 * Makes the same refresher call as RefreshAchievementsLambda, with this profile and the owner's
 * context, DAO and settings.
 */
package app.achievements2

internal class SyncAchievementsLambda(
    private val profileGuid: String,
    private val owner: AchievementRepository
) {
    suspend operator fun invoke() {
        AchievementRepository.refresher.refresh(
            profileGuid, owner.context, owner.achievementDao, owner.settings
        )
    }
}
