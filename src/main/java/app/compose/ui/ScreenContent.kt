/*
 * Connects a screen view model to the shared pull-to-refresh layout. ScreenWithState turns each of
 * the view model's flows into Compose state, wraps the optional friend group in a list, and passes
 * everything to Content. Content forwards the values to PullRefreshScreens.pullRefreshScreen along
 * with the header and footer lambdas from PreviewComposables. sampleItems and emptyItems are fixed
 * lists that the preview objects pass straight to Content, bypassing the view model.
 */
package app.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import base.ErrorDialogState
import app.base.ScreenViewModel
import app.social.db.ConnectionState
import app.social.db.SocialAction
import app.players.FriendGroup
import app.players.FriendType
import app.social2.FriendEntry
import app.social2.SocialPlayer
import app.social.loading.SocialPlayerLoadingResult
import app.presence.PresenceStatus2
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.unity3d.player.UnityPlayerActivity
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.asStateFlow

object ScreenContent {

    /**
     * One MyFriend group holding one player whose presence is Away and whose connection is
     * CONNECTED. Two of the player's string fields come from adjustValue, so their values are
     * computed when this object is initialised.
     */
    val sampleItems = persistentListOf(
        FriendGroup(
            FriendType.MyFriend,
            null,
            persistentListOf(
                FriendEntry(
                    SocialPlayer(
                        UnityPlayerActivity.adjustValue("5F"), "name",
                        UnityPlayerActivity.adjustValue("061103050204"), PresenceStatus2.Away,
                        emptyList(),
                        ConnectionState.CONNECTED
                    )
                )
            )
        )
    )

    /**
     * Has the same group shape as sampleItems but an empty entry list, so the layout gets one
     * group with zero players.
     */
    val emptyItems = persistentListOf(
        FriendGroup(
            FriendType.MyFriend,
            null,
            persistentListOf()
        )
    )

    /**
     * Collects the view model's state and shows it through [Content].
     */
    @Composable
    fun ScreenWithState(viewModel: ScreenViewModel, modifier: Modifier = Modifier) {
        // friendGroup is collected with an explicit null initial value, so items stays null until
        // the flow first emits. Collection only runs while the lifecycle is at least STARTED.
        val items = viewModel.friendGroup.collectAsStateWithLifecycle(initialValue = null).value
        // asStateFlow gives a read-only view of each mutable state flow. Collecting a StateFlow
        // starts from its current value, which is why these calls need no initial value.
        val isRefreshing = viewModel.isRefreshing.asStateFlow().collectAsStateWithLifecycle().value
        val isEmpty = viewModel.isEmpty.asStateFlow().collectAsStateWithLifecycle().value
        val isLoading = viewModel.isLoading.asStateFlow().collectAsStateWithLifecycle().value
        val isRefreshEnabled = viewModel.isRefreshEnabled.asStateFlow().collectAsStateWithLifecycle().value
        val errorDialog: ErrorDialogState =
            viewModel.errorDialog.asStateFlow().collectAsStateWithLifecycle().value
        val primaryShowOption =
            viewModel.primaryShowOption.asStateFlow().collectAsStateWithLifecycle().value
        val secondaryShowOption =
            viewModel.secondaryShowOption.asStateFlow().collectAsStateWithLifecycle().value
        val tertiaryShowOption =
            viewModel.tertiaryShowOption.asStateFlow().collectAsStateWithLifecycle().value
        val extras = viewModel.extras.asStateFlow().collectAsStateWithLifecycle().value
        // A null group becomes an empty list and a non-null group becomes a one-element list. For
        // example, before friendGroup emits, Content gets zero groups, not the empty placeholder
        // group that emptyItems provides.
        val sampleItems = items?.let { persistentListOf(it) } ?: persistentListOf()
        // handler is read straight from the view model on each recomposition rather than collected
        // as state.
        Content(
            isRefreshing = isRefreshing,
            isEmpty = isEmpty,
            isLoading = isLoading,
            isRefreshEnabled = isRefreshEnabled,
            errorDialog = errorDialog,
            items = sampleItems,
            handler = viewModel.handler,
            primaryShowOption = primaryShowOption,
            secondaryShowOption = secondaryShowOption,
            tertiaryShowOption = tertiaryShowOption,
            extras = extras,
            modifier = modifier
        )
    }

    /**
     * Lays out the screen through [PullRefreshScreens] with the title and description lambdas.
     */
    @Composable
    fun Content(
        isRefreshing: Boolean,
        isEmpty: Boolean,
        isLoading: Boolean,
        isRefreshEnabled: Boolean,
        errorDialog: ErrorDialogState,
        items: PersistentList<FriendGroup>,
        handler: UiEventHandler,
        primaryShowOption: SocialPlayerLoadingResult,
        secondaryShowOption: SocialPlayerLoadingResult,
        tertiaryShowOption: SocialPlayerLoadingResult,
        extras: ImmutableMap<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
        modifier: Modifier = Modifier
    ) {
        // Each value goes to a parameter with a different name, so changing either side means
        // rechecking the pairs. For example, isEmpty feeds joining, isRefreshing feeds
        // actionResultPendingOrSuccess, and items feeds isPendingOrSuccess. rootScreenName comes
        // from adjustValue, secondaryMessage is always true, the title lambda fills the header
        // slot, and the description lambda fills the footer slot.
        PullRefreshScreens.pullRefreshScreen(
            rootScreenName = UnityPlayerActivity.adjustValue("2C1C02020504034522021114041C12"),
            joining = isEmpty,
            pendingAction = isLoading,
            result = isRefreshEnabled,
            actionResultFailure = errorDialog,
            actionResultPendingOrSuccess = isRefreshing,
            isPendingOrSuccess = items,
            uiEventHandler = handler,
            myDevice = primaryShowOption,
            targetUserPlayer = secondaryShowOption,
            onState = tertiaryShowOption,
            groups = extras,
            modifier = modifier,
            secondaryMessage = true,
            headerContent = PreviewComposables.titleLambda,
            footerContentFactory = PreviewComposables.descriptionLambda
        )
    }
}
