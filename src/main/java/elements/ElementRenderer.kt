package elements

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Draws one element of a page on its own (a row's view-all footer, a locked section's card). */
interface ElementRenderer {
    @Composable
    fun render(element: Any, modifier: Modifier)

    /** The same, under the name that the page renderer calls. */
    @Composable
    fun Render(element: Any, modifier: Modifier) = render(element, modifier)
}
