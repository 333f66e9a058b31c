package hawkins.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import typography.TextStyles

/** Design-system text in a given color and style. */
@Composable
fun HawkinsText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    style: TextStyles = TextStyles.Body,
) {
    Text(text = text, modifier = modifier, color = color, style = style.textStyle)
}
