/*
 * Builds a two-page pager state, two tab labels (one from adjustValue and one literal), and a
 * title. These go, with an empty event handler, to PagerTopBar with visible set to false.
 */
package app.ui.compose

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.unity3d.player.UnityPlayerActivity

object PagerTabsOffContent {
    @Composable
    fun render(theme: Theme) {
        val emptyHandler = EmptyUiEventHandler()
        // The page count of 2 matches the two labels in tabs.
        val pagerState = rememberPagerState ( pageCount = { 2 } )
        val tabs = listOf(UnityPlayerActivity.adjustValue("28020404000514453E070319"), "Friends List2")
        val title = UnityPlayerActivity.adjustValue("28020404000514")

        PagerTopBar(
            visible = false,
            uiEventHandler = emptyHandler,
            pagerState = pagerState,
            items = tabs,
            title = title,
            onHeightMeasured = {},
        )
    }
}
