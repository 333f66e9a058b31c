package elements

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Draws one element of a page on its own (a row's view-all footer, a locked section's card). */
interface ElementRenderer {
    @Composable
    fun render(element: Any, modifier: Modifier)
}
