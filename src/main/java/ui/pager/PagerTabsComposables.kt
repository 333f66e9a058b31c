package ui.pager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui3.StyleSpec
import ui3.TabButton

/**
 * Custom tabs for a pager.
 */
object PagerTabsComposables {
    /**
     * Scrolls into the appropriate page.
     * The coroutine scope needs to be used for the animation.
     *
     * @param scope Coroutine scope
     * @param state Pager state
     * @param pageNumber page to scroll into
     */
    private fun scrollToPage(scope: CoroutineScope, state: PagerState, pageNumber: Int) {
        // animateScrollToPage suspends, so it needs a coroutine. Each click starts a new one.
        scope.launch {
            state.animateScrollToPage(pageNumber)
        }
    }

    /**
     * PagerTabRow simple composable to create a row of tabs. automatically scrolls the pager when clicked on a tab.
     *
     * @param state pagerState to scroll to page.
     * @param tabNames tab titles
     */
    @Composable
    fun PagerTabRow(state: PagerState, tabNames: List<String>, modifier: Modifier = Modifier) {
        // The scope is tied to this composition, so scrolls still running are cancelled when the
        // row leaves it.
        val scope = rememberCoroutineScope()
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
            modifier = modifier
        ) {
            // Tab index is used directly as the page index. Selection follows currentPage, so it
            // also updates when the pager is swiped. Weight 1f splits the row width evenly.
            tabNames.forEachIndexed { index, title ->
                TabButton(
                    style = StyleSpec.Border,
                    selected = state.currentPage == index,
                    text = title,
                    completeData = { scrollToPage(scope, state, index) },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
