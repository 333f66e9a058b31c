/*
 * Renders CenteredTopAppBar with its navigation icon visible, a title from adjustValue, and an
 * EmptyUiEventHandler that is created afresh on each composition because it is not remembered.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.unity3d.player.UnityPlayerActivity

object EmptyHandlerContent {
    @Composable
    fun render() {
        val emptyHandler = EmptyUiEventHandler()
        val title = UnityPlayerActivity.adjustValue("28020404000514")
        CenteredTopAppBar(
            title = title,
            uiEventHandler = emptyHandler,
            navIconVisible = true
        )
    }
}
