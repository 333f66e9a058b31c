/*
 * Calling it runs the shared refresher for the stored profile, using the owner's context, DAO and
 * settings.
 */
package app.achievements2

internal class RefreshAchievementsLambda(
    private val profileGuid: String,
    private val owner: AchievementRepository
) {
    suspend operator fun invoke() {
        AchievementRepository.refresher.refresh(
            profileGuid, owner.context, owner.achievementDao, owner.settings
        )
    }
}
