/*
 * Shows AnimatedSurface as visible, with empty content and a height callback that discards its
 * value.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme

object ThemeToggleContent {
    @Composable
    fun render(theme: Theme) {
        AnimatedSurface(
            visible = true,
            onHeightMeasured = {},
            content = {},
        )
    }
}
