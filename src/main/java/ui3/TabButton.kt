package ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import theme.ThemeColorResolver

/** A pill-shaped tab: filled when selected, outlined (for [StyleSpec.Border]) otherwise; a click runs [completeData]. */
@Composable
fun TabButton(
    style: StyleSpec,
    selected: Boolean,
    text: String,
    completeData: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val foreground = ThemeColorResolver.resolve(Token.Color.MenuItemForeground)
    Surface(
        selected = selected,
        onClick = completeData,
        modifier = modifier,
        shape = RoundedCornerShape(50),
        color = if (selected) foreground else Color.Transparent,
        border = if (!selected && style == StyleSpec.Border) {
            BorderStroke(1.dp, ThemeColorResolver.resolve(Token.Color.BorderTint))
        } else {
            null
        },
    ) {
        Text(
            text = text,
            color = if (selected) ThemeColorResolver.resolve(Token.Color.MenuItemBackground) else foreground,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        )
    }
}
