/*
 * Adds a back-to-game button to the surrounding Row only when the flag fixed at construction is
 * true. When the flag is false, the row gets nothing from this call.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.mediaclient.ui.common.compose.BackToGameButton
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

class BackToGameRowContent(
    private val showBackToGame: Boolean,
    private val uiEventHandler: UiEventHandler
) {
    @Composable
    fun RowScope.render() {
        if (showBackToGame) {
            // The padding puts 8 dp on the end side, between the button and anything placed after
            // it.
            BackToGameButton(
                modifier = Modifier.padding(end = 8.dp),
                uiEventHandler = uiEventHandler
            )
        }
    }
}
