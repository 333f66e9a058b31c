/*
 * Wraps a pull-to-refresh container around a list renderer and an optional error banner.
 * pullRefreshScreen keeps a pull-refresh state tied to pendingAction, a remembered LazyListState
 * and a flag derived from that list's scroll position, then passes these, its inputs and its
 * header and empty-state slots to a BoxContentRenderer inside a BoxWithConstraints. Pulling sends
 * BaseUiEvent.Refresh to the UiEventHandler, and dismissing the banner sends CloseErrorDialog. The
 * screen only ends refreshing when the caller passes pendingAction as false.
 * pullRefreshScreenContent forwards its arguments by position, so isLoading becomes pendingAction
 * and isRefreshing becomes actionResultPendingOrSuccess.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import base.ErrorDialogState
import app.social2.BlockedEntry
import app.social2.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content
import com.netflix.mediaclient.util.TestTags
import com.unity3d.player.UnityPlayerActivity
import common.ErrorBanner
import app.presence.PresenceStatus2
import app.social.db.ConnectionState
import app.social.db.SocialAction
import app.players.FriendGroup
import app.players.FriendType
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import app.social.loading.SocialPlayerLoadingResult

/**
 * Screens with pull refresh functionality.
 */
abstract class PullRefreshScreens {

    companion object {
        @JvmField
        val defaultIndex = 0

        init {
            // Sample data, built and discarded
            listOf(
                FriendGroup(
                    FriendType.MyFriend,
                    UnityPlayerActivity.adjustValue("28020404000514"),
                    persistentListOf(
                        BlockedEntry(
                            SocialPlayer(
                                UnityPlayerActivity.adjustValue("5F"),
                                "name",
                                UnityPlayerActivity.adjustValue("061103050204"),
                                PresenceStatus2.Away,
                                emptyList(),
                                ConnectionState.CONNECTED
                            )
                        )
                    )
                )
            )
        }

        // Content box aligned to the top center, optionally width-limited, with top and horizontal padding
        @Composable
        @JvmStatic
        fun BoxWithConstraintsScope.boxWithPullContent(
            screenContent: @Composable BoxWithConstraintsScope.() -> Unit,
            constrainWidth: Boolean,
            topPadding: Dp
        ) {
            // Modifier order sets the layout: the width cap comes before the padding, so the
            // padding sits inside the capped width. With the cap on, the content is
            // width_narrowed_content minus 24dp wide (12dp on each side). With it off, the content
            // is the available width minus 24dp.
            val modifier = Modifier
                .align(Alignment.TopCenter)
                .then(
                    if (constrainWidth) Modifier.widthIn(
                        max = width_narrowed_content
                    ) else Modifier
                )
                .padding(top = topPadding)
                .padding(horizontal = 12.dp)

            Box(modifier = modifier) {
                // The lambda receives the outer BoxWithConstraintsScope, not the inner Box's
                // scope, so its maxWidth and maxHeight are the outer constraints even though it is
                // drawn inside the padded box.
                screenContent(this@boxWithPullContent)
            }
        }

        /**
         * Returns true when the list has left its top region. Index 0 with offset 15 gives false,
         * index 0 with offset 25 gives true, and index 1 with offset 0 gives true. The offset is
         * in pixels, so the same scroll distance can give different results on screens of
         * different density.
         */
        private fun isScrolledPastThreshold(listState: LazyListState): Boolean {
            return listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 20
        }

        private fun dispatchRefresh(eventHandler: UiEventHandler) {
            // The pull only sends this event. The indicator keeps spinning until the caller
            // recomposes with pendingAction set to false.
            eventHandler.onUiEvent(BaseUiEvent.Refresh)
        }

        private fun dispatchCloseError(
            eventHandler: UiEventHandler,
            errorState: ErrorDialogState
        ) {
            // dialogId tells the handler which dialog to close, so the banner only hides once the
            // caller sends back an ErrorDialogState whose visible is false.
            eventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(errorState.dialogId))
        }

        /**
         * Main pull refresh screen composable.
         */
        @Composable
        @JvmStatic
        fun pullRefreshScreen(
            rootScreenName: String,
            pendingAction: Boolean,
            actionResultPendingOrSuccess: Boolean,
            joining: Boolean,
            actionResultFailure: ErrorDialogState,
            result: Boolean,
            isPendingOrSuccess: List<FriendGroup>,
            uiEventHandler: UiEventHandler,
            myDevice: SocialPlayerLoadingResult,
            targetUserPlayer: SocialPlayerLoadingResult,
            onState: SocialPlayerLoadingResult,
            groups: ImmutableMap<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
            modifier: Modifier = Modifier,
            messages: Boolean = false,
            secondaryMessage: Boolean = false,
            headerContent: (@Composable BoxWithConstraintsScope.() -> Unit)? = null,
            footerContentFactory: (@Composable BoxWithConstraintsScope.() -> Unit)? = null
        ) {
            // This scope is cancelled when the screen leaves the composition, so coroutines the
            // renderer starts with it stop then.
            val coroutineScope = rememberCoroutineScope()
            val density = LocalDensity.current
            // refreshing mirrors pendingAction on every recomposition, and onRefresh runs when the
            // user releases the pull beyond the refresh threshold.
            val pullRefreshState = rememberPullRefreshState(
                refreshing = pendingAction,
                onRefresh = {
                    dispatchRefresh(uiEventHandler)
                }
            )

            // Remembered, so the 0.dp starting value survives recompositions. The renderer gets it
            // as bottomPaddingState and can write to it.
            val scrollState = remember { mutableStateOf(0.dp) }
            // One list state is shared by the renderer's list and the footer flag below, so both
            // read the same scroll position.
            val listState = rememberLazyListState()

            // derivedStateOf recomposes readers only when the boolean changes, not on every scroll
            // pixel. remember has no keys, but that is fine because listState is remembered too
            // and stays the same object.
            val isFooterVisible = remember {
                derivedStateOf {
                    isScrolledPastThreshold(listState)
                }
            }

            // Nested scroll from the inner list reaches this modifier, so a pull only starts once
            // the list can scroll up no further.
            BoxWithConstraints(
                modifier = modifier.pullRefresh(pullRefreshState)
            ) {
                // A new renderer is built on each recomposition of this scope. Several inputs are
                // renamed here: result becomes offline, actionResultPendingOrSuccess becomes
                // itemsHidden, messages becomes showFallbackOnEmpty, footerContentFactory becomes
                // emptyContent, secondaryMessage becomes showHeader and joining becomes hideHint.
                val contentRenderer = BoxContentRenderer(
                    offline = result,
                    itemsHidden = actionResultPendingOrSuccess,
                    items = isPendingOrSuccess,
                    showFallbackOnEmpty = messages,
                    headerContent = headerContent,
                    emptyContent = footerContentFactory,
                    showHeader = secondaryMessage,
                    sectionMap = groups,
                    eventHandler = uiEventHandler,
                    listState = listState,
                    density = density,
                    refreshing = pendingAction,
                    pullRefreshState = pullRefreshState,
                    hideHint = joining,
                    topBarContent = myDevice,
                    coroutineScope = coroutineScope,
                    secondaryContent = targetUserPlayer,
                    tertiaryContent = onState,
                    bottomPaddingState = scrollState,
                    visibleState = isFooterVisible,
                    title = rootScreenName
                )
                // The renderer draws into this BoxWithConstraintsScope, so it can read the
                // constraints of the pull-refresh container.
                contentRenderer.renderContent(this)
            }

            // Error dialog
            if (actionResultFailure.visible) {
                // The banner is emitted after and outside the BoxWithConstraints, so it is placed
                // by the caller's layout. It takes the caller's modifier plus a test tag, and it
                // shows the text from messageId.
                ErrorBanner(
                    { dispatchCloseError(uiEventHandler, actionResultFailure) },
                    TestTags.tag(
                        modifier,
                        UnityPlayerActivity.adjustValue("1A151E15311506022D1D1F0E080F0D38091B1D0432041C1308172D0A190C0D0106")
                    ),
                    actionResultFailure.messageId
                )
            }
        }

        /** [pullRefreshScreen] in the form that the friends and suggestions screens call it. */
        @Composable
        @JvmStatic
        fun pullRefreshScreenContent(
            sectionTitle: String,
            isLoading: Boolean,
            isRefreshing: Boolean,
            isEmpty: Boolean,
            errorDialog: ErrorDialogState,
            canLoadMore: Boolean,
            friendGroups: List<FriendGroup>,
            eventHandler: UiEventHandler,
            friendRequestUiState: SocialPlayerLoadingResult,
            friendsUiState: SocialPlayerLoadingResult,
            blockedUiState: SocialPlayerLoadingResult,
            friendLoadingState: ImmutableMap<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
            modifier: Modifier = Modifier,
            supportSwipeToRef: Boolean = false,
            showEmptyStateView: Boolean = false,
            showEmptyListItemsView: (@Composable BoxWithConstraintsScope.() -> Unit)? = null,
            emptyStateViewContent: (@Composable BoxWithConstraintsScope.() -> Unit)? = null
        ) = pullRefreshScreen(
            sectionTitle, isLoading, isRefreshing, isEmpty, errorDialog, canLoadMore, friendGroups, eventHandler,
            friendRequestUiState, friendsUiState, blockedUiState, friendLoadingState, modifier, supportSwipeToRef,
            showEmptyStateView, showEmptyListItemsView, emptyStateViewContent
        )
    }
}
