package app.progress

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How a progress spinner is drawn. */
enum class ProgressIndicatorStyle { Standard }

/** An indeterminate circular spinner in the current content colour. */
@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
    style: ProgressIndicatorStyle = ProgressIndicatorStyle.Standard,
    strokeWidth: Dp = 4.dp,
) {
    when (style) {
        ProgressIndicatorStyle.Standard ->
            CircularProgressIndicator(modifier = modifier, color = LocalContentColor.current, strokeWidth = strokeWidth)
    }
}
