/*
 * Renders CenteredTopAppBar with the navigation icon shown, a title from adjustValue, and a fresh
 * EmptyUiEventHandler. The theme parameter is accepted but not forwarded.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.unity3d.player.UnityPlayerActivity

object ThemeSwitchContent {
    @Composable
    fun render(theme: Theme) {
        val emptyHandler = EmptyUiEventHandler()
        val title = UnityPlayerActivity.adjustValue("28020404000514")
        CenteredTopAppBar(
            title = title,
            uiEventHandler = emptyHandler,
            navIconVisible = true
        )
    }
}
