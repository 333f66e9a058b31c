/*
 * Feeds PagerTopBar the same two-page state, the two tab labels (one decoded by adjustValue and
 * one literal), a title and an empty handler, this time with visible set to true.
 */
package app.ui.compose

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.unity3d.player.UnityPlayerActivity

object PagerTabsOnContent {
    @Composable
    fun render(theme: Theme) {
        val emptyHandler = EmptyUiEventHandler()
        // Two pages, one for each entry in tabs.
        val pagerState = rememberPagerState ( pageCount = { 2 } )
        val tabs = listOf(UnityPlayerActivity.adjustValue("28020404000514453E070319"), "Friends List2")
        val title = UnityPlayerActivity.adjustValue("28020404000514")

        PagerTopBar(
            visible = true,
            uiEventHandler = emptyHandler,
            pagerState = pagerState,
            items = tabs,
            title = title,
            onHeightMeasured = {},
        )
    }
}
