/*
 * Builds the suggestions screen the same way as the friends screen: each view-model state flow is
 * collected with lifecycle awareness and handed to PullRefreshScreens.pullRefreshScreenContent.
 * Here the groups already arrive as a persistent list, which starts empty. Swipe-to-refresh is
 * disabled, and two slots are filled: a large secondary button for empty list items and a centred
 * EmptyState for the empty-state content. Both send AddFriendsClickEvent through the same handler
 * taken from the view model, so either tap is handled the same way.
 */
package app.compose.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.base.SuggestionsViewModel
import app.social.db.ConnectionState
import app.players.FriendGroup
import app.players.FriendType
import app.social2.BlockedEntry
import app.social2.SocialPlayer
import app.ui.events.AddFriendsClickEvent
import app.ui.buttons.ButtonComponent
import com.netflix.hawkins.consumer.component.button.ButtonSize
import com.netflix.hawkins.consumer.component.button.ButtonStyle
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.unity3d.player.UnityPlayerActivity
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.asStateFlow
import app.presence.PresenceStatus2 as PresenceStatus
import ui.invite.EmptyState

// Sample friend group data
private val previewFriendGroups = listOf(
    FriendGroup(
        FriendType.MyFriend,
        UnityPlayerActivity.adjustValue("28020404000514"),
        persistentListOf(
            BlockedEntry(
                SocialPlayer(
                    UnityPlayerActivity.adjustValue("5F"),
                    "name",
                    UnityPlayerActivity.adjustValue("061103050204"),
                    PresenceStatus.Away,
                    emptyList(),
                    ConnectionState.CONNECTED
                )
            )
        )
    )
)

// Sample friend group data without entries
private val previewEmptyFriendGroups = listOf(
    FriendGroup(
        FriendType.MyFriend,
        UnityPlayerActivity.adjustValue("28020404000514"),
        persistentListOf()
    )
)

@Composable
fun display(
    viewModel: SuggestionsViewModel,
    modifier: Modifier = Modifier
) {
    // Both click lambdas below capture this handler, so the button and the empty-state view report
    // through one receiver.
    val eventHandler = viewModel.m

    val isLoading by viewModel.b.asStateFlow().collectAsStateWithLifecycle()
    val isRefreshing by viewModel.c.asStateFlow().collectAsStateWithLifecycle()
    val isEmpty by viewModel.e.asStateFlow().collectAsStateWithLifecycle()
    val errorDialog by viewModel.d.asStateFlow().collectAsStateWithLifecycle()
    val canLoadMore by viewModel.f.asStateFlow().collectAsStateWithLifecycle()

    val friendRequestUiState by viewModel.j.asStateFlow().collectAsStateWithLifecycle()
    val friendsUiState by viewModel.k.asStateFlow().collectAsStateWithLifecycle()
    val blockedUiState by viewModel.l.asStateFlow().collectAsStateWithLifecycle()
    val friendsLoadingState by viewModel.q.asStateFlow().collectAsStateWithLifecycle()

    // Because the value is delegated with by, reading friendGroups gives the current state. The
    // empty initial list covers the time before the first emission, where the friends screen
    // instead wraps a nullable single group.
    val friendGroups: PersistentList<FriendGroup> by viewModel.t
        .collectAsStateWithLifecycle(initialValue = persistentListOf())

    // The title is worked out again on every recomposition, since it is not wrapped in remember.
    val sectionTitle = UnityPlayerActivity.adjustValue("28020404000514")

    // Unlike the friends screen, supportSwipeToRef is false here. showEmptyStateView stays false
    // on both screens, but this screen also passes an emptyStateViewContent.
    PullRefreshScreens.pullRefreshScreenContent(
        sectionTitle = sectionTitle,
        isLoading = isLoading,
        isRefreshing = isRefreshing,
        isEmpty = isEmpty,
        errorDialog = errorDialog,
        canLoadMore = canLoadMore,
        friendGroups = friendGroups,
        eventHandler = eventHandler,
        friendRequestUiState = friendRequestUiState,
        friendsUiState = friendsUiState,
        blockedUiState = blockedUiState,
        friendLoadingState = friendsLoadingState,
        modifier = modifier,
        supportSwipeToRef = false,
        showEmptyStateView = false,
        showEmptyListItemsView = {
            ButtonComponent(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        vertical = if (overWidthThreshold()) {
                            // The button gets 10.dp of vertical padding when overWidthThreshold()
                            // is true and 20.dp otherwise, the same values as the card padding on
                            // the friends screen.
                            10.dp
                        } else {
                            20.dp
                        }
                    ),
                buttonSize = ButtonSize.Large,
                style = ButtonStyle.Secondary,
                icon = HawkinsIcon.z_2.h,
                accessibilityProperty = null,
                text = UnityPlayerActivity.adjustValue("2F14094128130E001C0A03"),
                onClick = { eventHandler.onUiEvent(AddFriendsClickEvent) },
                centred = false
            )
        },
        emptyStateViewContent = {
            EmptyState(
                modifier = Modifier.align(Alignment.Center)
                    .padding(horizontal = 12.dp),
                onClick = { eventHandler.onUiEvent(AddFriendsClickEvent) }
            )
        }
    )
}
