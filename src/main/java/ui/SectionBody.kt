package ui

import androidx.compose.runtime.Composable

/** The body of a section column: the section's own content, drawn below its header. */
object SectionBody {
    @Composable
    fun render(content: @Composable () -> Unit) {
        content()
    }
}
