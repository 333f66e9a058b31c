/*
 * Renders the player row at one index of a section, choosing a row composable by the entry's
 * subtype. Each branch gets the shared modifier with placement animation. Every branch but the
 * blocked one also gets the loading states stored under the player's id, which are null when that
 * player has no entry in the map.
 */
package app.players

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.mediaclient.ui.common.compose.UiEventHandler

import app.social2.BlockedEntry
import app.social2.FriendEntry
import app.social2.PendingEntry
import app.social2.PlayerListItem
import app.social2.RecentEntry

import kotlinx.collections.immutable.ImmutableMap
import app.social.db.SocialAction
import app.social.loading.SocialPlayerLoadingResult

import ui.invite.InviteRow
import ui.invite.ItemRow

import social.ui.SocialPlayerRow

import app.social.actions.PlayerActionRow

/**
 * Holds one section's list and shared inputs. renderItem must run inside a lazy item scope and
 * reads items[index] with the index that the lazy list passes in.
 */
internal class PlayersListItemContent(
    private val items: List<PlayerListItem>,
    private val itemModifier: Modifier,
    private val loadingStates: Map<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
    private val uiEventHandler: UiEventHandler,
) {
    /**
     * animateItemPlacement animates rows moving between positions, which relies on the stable keys
     * the caller gives each row.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // when is a statement with no else, so a PlayerListItem of any other subtype draws
        // nothing.
        when (val item = items[index]) {
            is RecentEntry -> {
                InviteRow(
                    modifier = itemModifier.animateItemPlacement(),
                    player = item.player,
                    actionStates = loadingStates[item.player.id],
                    routeHandler = uiEventHandler,
                )
            }

            is BlockedEntry -> {
                // Blocked rows take no loading states.
                ItemRow(
                    player = item.player,
                    modifier = itemModifier.animateItemPlacement(),
                    routeHandler = uiEventHandler
                )

            }

            is PendingEntry -> {
                SocialPlayerRow(
                    modifier = itemModifier.animateItemPlacement(),
                    socialPlayer = item.player,
                    uiEventHandler = uiEventHandler,
                    actionStatuses = loadingStates[item.player.id]
                )
            }

            is FriendEntry -> {
                PlayerActionRow(
                    modifier = itemModifier.animateItemPlacement(),
                    player = item.player,
                    uiEventHandler = uiEventHandler,
                    status = loadingStates[item.player.id]
                )
            }
        }
    }
}
