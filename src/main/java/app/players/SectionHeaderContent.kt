/*
 * Builds a section's header row and wires a toggle that reports the section's type to the caller,
 * unless the section is always expanded.
 */
package app.players

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class SectionHeaderContent(
    private val section: FriendGroup,
    private val onToggle: ((FriendType) -> Unit)?,
    private val itemModifier: Modifier,
    private val header: String,
    private val enabled: Boolean,
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun LazyItemScope.renderHeader() {
        SectionHeader(
            title = header,
            modifier = itemModifier.animateItemPlacement(),
            onToggle = if (!section.alwaysExpanded) {
                // Remembered per onToggle and section, so the click lambda is rebuilt only when
                // either changes. A null onToggle gives a lambda that does nothing.
                remember(onToggle, section) {
                    { onToggle?.invoke(section.type) }
                }
            } else {
                null
            },
            enabled = enabled
        )
    }
}
