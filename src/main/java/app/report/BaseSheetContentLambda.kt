/*
 * Draws ReportPreview inside a BoxWithConstraintsScope as the report preview sheet body.
 */
package app.report

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

internal object BaseSheetContentLambda {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        ReportPreview()
    }
}
