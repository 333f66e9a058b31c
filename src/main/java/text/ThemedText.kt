package text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import typography.TextStyles

/** Text in a resolved colour and a design-system style. */
@Composable
fun ThemedText(text: String, color: Color, modifier: Modifier = Modifier, style: TextStyles = TextStyles.Body) {
    Text(text = text, modifier = modifier, color = color, style = style.textStyle)
}
