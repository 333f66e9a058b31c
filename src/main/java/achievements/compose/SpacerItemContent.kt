/*
 * Provides one shared instance whose lazy-item extension draws an empty Box 6dp high, used as
 * fixed vertical spacing between lazy-list items.
 */
package achievements.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SpacerItemContent {
    @Composable
    fun LazyItemScope.renderSpacer() {
        Box(modifier = Modifier.height(6.dp))
    }

    companion object {
        val instance = SpacerItemContent()
    }
}
