/*
 * Builds the friends screen by collecting the view model's state flows into Compose state and
 * passing every value to PullRefreshScreens.pullRefreshScreenContent, which does the layout.
 * collectAsStateWithLifecycle only collects while the lifecycle is at least started, so values
 * update only while the screen is active. The one nullable group from the view model is wrapped
 * into a list. A FriendCard renderer fills the slot for empty list items, and swipe-to-refresh is
 * enabled.
 */
package app.compose.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.base.FriendsViewModel
import app.social.db.ConnectionState
import app.players.FriendGroup
import app.players.FriendType
import app.social2.BlockedEntry
import app.social2.SocialPlayer
import card.FriendCard
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.unity3d.player.UnityPlayerActivity
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.asStateFlow
import app.presence.PresenceStatus2 as PresenceStatus

// Sample friend group data
private val previewFriendGroups = listOf(
    FriendGroup(
        FriendType.SuggestedFriend,
        UnityPlayerActivity.adjustValue("3D050A060B121300164E361F080B0F0316"),
        persistentListOf(
            BlockedEntry(
                SocialPlayer(
                    UnityPlayerActivity.adjustValue("5F"),
                    "name",
                    UnityPlayerActivity.adjustValue("061103050204"),
                    PresenceStatus.Away,
                    emptyList(),
                    ConnectionState.NONE
                )
            )
        )
    )
)

@Composable
fun display(
    viewModel: FriendsViewModel,
    modifier: Modifier = Modifier
) {
    // The same handler goes both to the shared screen content and to FriendCard, so events from
    // either place reach one receiver.
    val eventHandler = viewModel.w

    val isLoading by viewModel.b.asStateFlow().collectAsStateWithLifecycle()
    val isRefreshing by viewModel.c.asStateFlow().collectAsStateWithLifecycle()
    val canLoadMore by viewModel.f.asStateFlow().collectAsStateWithLifecycle()
    val isEmpty by viewModel.e.asStateFlow().collectAsStateWithLifecycle()
    val errorDialog by viewModel.d.asStateFlow().collectAsStateWithLifecycle()

    val friendRequestUiState by viewModel.j.asStateFlow().collectAsStateWithLifecycle()
    val friendsUiState by viewModel.k.asStateFlow().collectAsStateWithLifecycle()
    val blockedUiState by viewModel.l.asStateFlow().collectAsStateWithLifecycle()
    val friendsLoadingState by viewModel.q.asStateFlow().collectAsStateWithLifecycle()

    // This value is null before the first emission. It is turned into a list so the shared content
    // gets groups as a PersistentList.
    val friendGroups: PersistentList<FriendGroup> = viewModel.t
        .collectAsStateWithLifecycle(initialValue = null)
        .value
        .let {
            // For example, null gives an empty list, so no group is shown, and one emitted group
            // gives a list of exactly one.
            if (it == null) persistentListOf() else persistentListOf(it)
        }

    val sectionTitle = UnityPlayerActivity.adjustValue("2F14094128130E001C0A03")
    val cardUiState by viewModel.u.asStateFlow().collectAsStateWithLifecycle()
    // The lambda has a BoxWithConstraintsScope receiver, so it can only run inside such a scope.
    // It captures cardUiState, so each run builds the card from the latest collected value.
    val cardRenderer: @Composable BoxWithConstraintsScope.() -> Unit = {
        FriendCard(
            eventHandler,
            Modifier.fillMaxWidth().padding(
                vertical = if (overWidthThreshold()) {
                    // The vertical padding is 10.dp when overWidthThreshold() returns true and
                    // 20.dp otherwise.
                    10.dp
                } else {
                    20.dp
                }
            ),
            cardUiState
        )
    }

    // The default empty-state view is off and emptyStateViewContent is null, so the card renderer
    // is the only empty-content slot this screen fills.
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
        supportSwipeToRef = true,
        showEmptyStateView = false,
        showEmptyListItemsView = cardRenderer,
        emptyStateViewContent = null
    )
}
