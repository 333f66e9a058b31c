/*
 * Draws an icon button with the default back arrow, whose content description comes from
 * adjustValue. A click becomes a NavigationBack event sent to the handler given at construction.
 */
package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.unity3d.player.UnityPlayerActivity

class BackButtonContent(
    private val uiEventHandler: UiEventHandler
) {
    @Composable
    fun render() {
        // The click lambda reads the constructor's handler, so each click sends exactly one
        // NavigationBack event.
        IconButton(
            onClick = { onNavigationBack(uiEventHandler) }
        ) {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = UnityPlayerActivity.adjustValue("28020404000514"),
            )
        }
    }

    private fun onNavigationBack(handler: UiEventHandler) {
        handler.onUiEvent(BaseUiEvent.NavigationBack)
    }
}
