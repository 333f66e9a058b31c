/*
 * Holds a shared loading indicator for sheet content: a standard-style progress indicator 56 dp
 * across with a 2 dp stroke, drawn inside a BoxWithConstraints scope.
 */
package app.sheet

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.progress.ProgressIndicator
import app.progress.ProgressIndicatorStyle

/**
 * Being an object, it creates the indicator lambda once, and every caller shares that instance.
 */
object SheetComposables {
    /**
     * The BoxWithConstraintsScope receiver lets align(Alignment.Center) centre the 56 dp indicator
     * in its box.
     */
    val loadingIndicator: @Composable BoxWithConstraintsScope.() -> Unit = {
        ProgressIndicator(
            modifier = Modifier.size(56.dp).align(Alignment.Center),
            style = ProgressIndicatorStyle.Standard,
            strokeWidth = 2.dp,
        )
    }
}
