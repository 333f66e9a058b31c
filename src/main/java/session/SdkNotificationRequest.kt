package session

import achievements.data.AchievementAccessors
import android.content.Context
import app.data.ItemList
import app.notification.NotificationView
import app.storage.api.SessionStore
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import payload.SdkNotificationPayload

/**
 * The games menu button's plugin for achievements: the current profile's unlocked achievements
 * that were not shown yet make a notification; once shown they are stored as notified, and a click
 * opens the achievements screen with them as the recent ones.
 */
class SdkNotificationRequest(
    private val payload: SdkNotificationPayload,
    val session: GameSessionInfo
) : SessionStore {
    private val shownEntries = mutableMapOf<String, List<AchievementEntry>>()

    private fun currentProfileGuid(): String? =
        (NetflixPlatformProvider.getNetflixPlatform()?.agentManager?.getAgent(UserAgent::class.java) as? UserAgent)
            ?.currentProfileGuid

    /** Emits the count of unshown unlocks each time it changes to a number above zero. */
    override fun observeTokens(): Flow<Int> = flow {
        val store = payload.settingsStore ?: return@flow
        val profileGuid = currentProfileGuid() ?: return@flow
        emitAll(store.repository.observeEntries(profileGuid, ItemList(listOf(AchievementAccessors.UNLOCKED))).map { it.size })
    }.distinctUntilChanged().filter { it > 0 }

    override suspend fun saveToken(context: Context, tokenId: String): NotificationsView? {
        val profileGuid = currentProfileGuid() ?: return null
        val entries = payload.settingsStore?.repository?.loadEntries(profileGuid)
            ?.filter { it.state == AchievementAccessors.UNLOCKED }.orEmpty()
        if (entries.isEmpty()) return null
        shownEntries[tokenId] = entries
        return NotificationView(context).apply {
            // One unlock shows its title under a heading; several show only the batched text.
            if (entries.size == 1) {
                title = context.getString(R.string.achievement_notification_single_title)
                body = entries[0].c
            } else {
                body = context.getString(R.string.achievement_notification_batched_title)
            }
        }
    }

    /** Stores the shown unlocks as notified, so they are not shown again. */
    override suspend fun loadToken(tokenId: String) {
        val entries = shownEntries[tokenId] ?: return
        payload.settingsStore?.repository?.saveEntries(entries.map { it.copy(state = AchievementAccessors.NOTIFIED) })
    }

    override fun clearTokens(context: Context, tokenId: String) {
        val entries = shownEntries[tokenId] ?: return
        AchievementsActivity.startAchievementsActivity(
            context,
            recentAchievementIds = entries.map { it.achievementId },
            newTask = true,
            netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate("achievementsActivity")
        )
    }

    override suspend fun deleteToken(tokenId: String) {
        shownEntries.remove(tokenId)
    }
}
