/*
 * Renders bottom sheet actions inside a constraints-aware box, choosing between a row and a column
 * layout each time it is invoked with a scope.
 */
package app.report

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold

internal class WidthAdaptiveContent(
    private val host: BottomSheetActions,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        with(scope) {
            // Picks the layout by the available width
            if (overWidthThreshold()) {
                // Both branches get the same host and enabled flag, so only the arrangement
                // differs.
                ActionsRow(bottomSheetActions = host, enabled = enabled)
            } else {
                ActionsColumn(bottomSheetActions = host, enabled = enabled)
            }
        }
    }
}
