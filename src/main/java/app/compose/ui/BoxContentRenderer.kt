/*
 * Renders one screen inside a box-with-constraints. It first picks a single main body, checked in
 * this order: an offline screen, a loading screen, an empty state, or the players list. It then
 * draws overlays on top: an animated top bar, a pull-refresh indicator, an offline hint and three
 * sheets. The top bar reports its measured height in pixels, and storeDpValue saves it as Dp in
 * bottomPaddingState. The header and the list read that value, so their content starts below the
 * bar. All state is passed in through the constructor, and renderContent must be called with the
 * enclosing BoxWithConstraintsScope.
 */
package app.compose.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.netflix.mediaclient.ui.common.compose.AnimatedOfflineHint
import com.netflix.mediaclient.ui.common.compose.LoadingScreen
import com.netflix.mediaclient.ui.common.compose.OfflineHintFullScreen
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overHeightThreshold
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content

import app.social.db.SocialAction
import app.social.loading.SocialPlayerLoadingResult
import app.players.FriendGroup
import app.players.PlayersList
import app.sheet.ShowLoadingSheet
import app.sheet.SocialPlayerSheet
import app.sheet.SocialPlayerSheetAlt
import app.ui.compose.AnimatedSurface
import app.ui.compose.CenteredTopAppBar

@OptIn(ExperimentalMaterialApi::class)
internal class BoxContentRenderer(
    private val offline: Boolean,
    private val itemsHidden: Boolean,
    private val items: List<FriendGroup>?,
    private val showFallbackOnEmpty: Boolean,
    private val headerContent: (@Composable BoxWithConstraintsScope.() -> Unit)?,
    private val emptyContent: (@Composable BoxWithConstraintsScope.() -> Unit)?,
    private val showHeader: Boolean,
    private val sectionMap: kotlinx.collections.immutable.ImmutableMap<String, kotlinx.collections.immutable.ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
    private val eventHandler: UiEventHandler,
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val density: androidx.compose.ui.unit.Density,
    private val refreshing: Boolean,
    private val pullRefreshState: androidx.compose.material.pullrefresh.PullRefreshState,
    private val hideHint: Boolean,
    private val topBarContent: SocialPlayerLoadingResult,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val secondaryContent: SocialPlayerLoadingResult,
    private val tertiaryContent: SocialPlayerLoadingResult,
    private val bottomPaddingState: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.Dp>,
    private val visibleState: androidx.compose.runtime.State<Boolean>,
    private val title: String
) {

    @Composable
    fun renderContent(scope: BoxWithConstraintsScope) {
        // When true, the list is capped at width_narrowed_content and centred.
        val widthNarrowed = scope.overWidthThreshold()
        val heightNarrowed = scope.overHeightThreshold()

        // The first matching branch wins, so offline hides the list even when items exist. Null or
        // empty items are caught by the loading branch before the empty-state check, so items is
        // non-null when the later branches read it.
        when {
            offline -> {
                OfflineHintFullScreen(with(scope) { Modifier.align(Alignment.Center) })
            }
            // itemsHidden forces the loading screen even if data is present.
            itemsHidden || items.isNullOrEmpty() -> {
                LoadingScreen()
                // The header is drawn over the loading screen only when the fallback flag is set
                // and a header exists.
                if (showFallbackOnEmpty && headerContent != null) {
                    with(PullRefreshScreens) {
                        scope.boxWithPullContent(headerContent, widthNarrowed, bottomPaddingState.value)
                    }
                }
            }
            // Matches only when groups exist but every group has no players, for example two
            // groups with zero players each. If emptyContent is null, those empty groups fall
            // through to PlayersList.
            emptyContent != null && items.all { it.players.isEmpty() } -> {
                if (showHeader && headerContent != null) {
                    with(PullRefreshScreens) {
                        scope.boxWithPullContent(headerContent, widthNarrowed, bottomPaddingState.value)
                    }
                }
                emptyContent(scope)
            }
            else -> {
                PlayersList(
                    playersListData = items,
                    playersActionLoadingStates = sectionMap,
                    uiEventHandler = eventHandler,
                    modifier = with(scope) {
                        // widthIn is added only when narrowed, and alignment is applied in both
                        // cases.
                        Modifier.then(if (widthNarrowed) Modifier.widthIn(max = width_narrowed_content) else Modifier)
                            .align(Alignment.TopCenter)
                    },
                    state = listState,
                    topPadding = bottomPaddingState.value,
                    bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding(),
                    addFriendsContent = { headerContent?.invoke(scope) }
                )
            }
        }

        // Drawn after the main body, so it sits on top of it. remember(density) keeps the same
        // callback until density changes.
        AnimatedSurface(
            visible = visibleState.value,
            onHeightMeasured = remember(density) {
                { sizePx: Int -> storeDpValue(density, bottomPaddingState, sizePx) }
            }
        ) {
            CenteredTopAppBar(title, eventHandler, navIconVisible = true)
        }

        // statusBarsPadding keeps the spinner below the status bar.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = with(scope) { Modifier.align(Alignment.TopCenter) }.statusBarsPadding()
        )

        // Suppressed while offline, because the full-screen offline view already covers that
        // state.
        AnimatedOfflineHint(
            scope = scope,
            visible = !hideHint && !offline,
            isHeightNarrowed = heightNarrowed
        )

        // Each sheet gets its own loading result but shares the same sectionMap, handler and
        // coroutine scope.
        SocialPlayerSheet(topBarContent, eventHandler, sectionMap, coroutineScope)
        ShowLoadingSheet(secondaryContent, eventHandler, sectionMap, coroutineScope)
        SocialPlayerSheetAlt(tertiaryContent, eventHandler, sectionMap, coroutineScope)
    }

    private fun storeDpValue(
        density: androidx.compose.ui.unit.Density,
        state: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.Dp>,
        sizePx: Int
    ) {
        // Converts pixels to Dp using the current density, so 168 px at density 2.0 becomes 84.dp.
        // Writing the state recomposes every reader of the padding.
        state.value = with(density) { sizePx.toDp() }
    }
}
