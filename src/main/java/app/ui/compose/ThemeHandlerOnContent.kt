/*
 * Calls TopBarWithActions with visible set to true, a title from adjustValue, and an
 * EmptyUiEventHandler made on each composition. The theme argument goes nowhere.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.unity3d.player.UnityPlayerActivity

object ThemeHandlerOnContent {
    @Composable
    fun render(theme: Theme) {
        val emptyHandler = EmptyUiEventHandler()
        val title = UnityPlayerActivity.adjustValue("28020404000514")
        TopBarWithActions(
            visible = true,
            uiEventHandler = emptyHandler,
            title = title,
        )
    }
}
