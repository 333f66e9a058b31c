/*
 * Serves friend notifications through the session store interface. saveToken fetches invites off
 * the main thread, prefers incoming requests over accepted ones, and stores the chosen group under
 * the token id. It returns a single popup or a summary view. loadToken later sends an invite for
 * each stored player, and clearTokens opens a screen for them. The map pendingNotifications links
 * these calls, so saveToken must store a group for a token before the other two do anything.
 */
package social.notification

import android.content.Context
import com.netflix.games.social.FriendsListActivity
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.social.SocialRepoImpl
import app.storage.api.SessionStore

internal class SocialNotificationPlugin(
    socialRepo: SocialRepoImpl
) : SessionStore {

    private val repo: SocialRepo = socialRepo

    /**
     * Keyed by token id; a later save with the same id replaces the list. Entries are never
     * removed, since deleteToken does nothing.
     */
    private val pendingNotifications = mutableMapOf<String, List<NotificationItem>>()

    /**
     * Emits nothing and completes at once.
     */
    override fun observeTokens(): Flow<Int> = flow {}
    override suspend fun saveToken(context: Context, tokenId: String): NotificationsView? {
        val items = withContext(Dispatchers.IO) {
            // The repository answers an empty list when the fetch fails or no profile is set.
            repo.loadInvites()
        }

        // With no items, no view is returned and nothing new is stored for this token.
        if (items.isEmpty()) return null
        val grouped = items.groupBy { it.type }

        // Incoming requests win over accepted ones; the shown items are kept for the click handler.
        val invites = grouped[NotificationType.INCOMING_INVITE]
        if (!invites.isNullOrEmpty()) {
            pendingNotifications[tokenId] = invites

            // One request shows the player's name and avatar; three requests show a summary
            // reading "You have 3 friend requests".
            return if (invites.size == 1) {
                NotificationPopupView(context).apply {
                    title = "New friend request"
                    body = invites[0].player.displayName
                    avatarUrl = invites[0].player.profileUrl
                }
            } else {
                NotificationSummaryView(context).apply {
                    setBody("You have ${invites.size} friend requests")
                }
            }
        }

        val invitesAccepted = grouped[NotificationType.OUTGOING_INVITE_ACCEPTED]
        if (!invitesAccepted.isNullOrEmpty()) {
            pendingNotifications[tokenId] = invitesAccepted

            return if (invitesAccepted.size == 1) {
                NotificationPopupView(context).apply {
                    title = "Friend request accepted"
                    body = invitesAccepted[0].player.displayName
                    avatarUrl = invitesAccepted[0].player.profileUrl
                }
            } else {
                NotificationSummaryView(context).apply {
                    setBody("You have ${invitesAccepted.size} new friends")
                }
            }
        }
        // Reached when items exist but none are of the two handled types, so nothing is stored.
        return null
    }

    override suspend fun deleteToken(tokenId: String) = Unit

    override suspend fun loadToken(tokenId: String) {
        // Accepts the invite of every stored item on the IO dispatcher. The entry is kept
        // afterwards.
        pendingNotifications[tokenId]?.ifEmpty { null }?.let { data ->
            withContext(Dispatchers.IO) { data.forEach { repo.inviteFriend(it.player.id) } }
        }
    }

    override fun clearTokens(context: Context, tokenId: String): Unit =
        pendingNotifications[tokenId].let { data ->
            if (data == null) return
            // saveToken only stores non-empty lists, so this branch only logs.
            if (data.isEmpty()) {
                Log.c("SocialNotificationPlugin", "onNotificationClicked: empty data")
                return
            }
            // Several items open the friends list; exactly one opens the social screen for that
            // player.
            if (data.size > 1) {
                FriendsListActivity.launch(context)
                return
            }
            InGameSocialActivity.launch(context, data.first().player.id)
        }
}
