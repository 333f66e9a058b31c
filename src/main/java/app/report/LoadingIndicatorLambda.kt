/*
 * Shows a centered 56 dp standard-style progress indicator with a 2 dp stroke, used as a sheet's
 * loading body.
 */
package app.report

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.progress.ProgressIndicator
import app.progress.ProgressIndicatorStyle

internal object LoadingIndicatorLambda {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // align is available only because the receiver is BoxWithConstraintsScope, which is what
        // centers the indicator within the sheet's box.
        ProgressIndicator(
            modifier = Modifier.size(56.dp).align(Alignment.Center),
            style = ProgressIndicatorStyle.Standard,
            strokeWidth = 2.dp,
        )
    }
}
