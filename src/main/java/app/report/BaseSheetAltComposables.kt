/*
 * Wraps BaseSheetContentTwo's loading-box rendering as a composable lambda that passes its own
 * constraints scope along.
 */
package app.report

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

object BaseSheetAltComposables {
    /**
     * The lambda's receiver is handed on as an explicit argument.
     */
    val baseSheetContent: @Composable BoxWithConstraintsScope.() -> Unit = {
        BaseSheetContentTwo.Content(this)
    }
}
