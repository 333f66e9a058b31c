/*
 * Holds a fixed set of text styling values and renders them through the app's Text composable. The
 * layout callback is given at each render rather than stored.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import typography.TextStyles
import app.ui.text.Text

class NotificationText(val text: String,
                          val fontSize: TextUnit,
                          val style: TextStyles,
                          val lineHeight: TextUnit,
                          val decoration: TextDecoration,
                          val textAlign: TextAlign,
                          val letterSpacing: TextUnit,
                          val maxLines: Int,
                          val softWrap: Boolean,
                          val overflow: TextOverflow,
                          val minLines: Int) {

    /**
     * Must be called from a composition. Every stored value is passed through unchanged, the
     * modifier is the empty Modifier, and localOnTextLayout receives the TextLayoutResult that
     * Text reports.
     */
    @Composable
    fun Render(localOnTextLayout: (TextLayoutResult) -> Unit) {
        Text(text = text,
            modifier = Modifier,
            fontSize = fontSize,
            style = style,
            lineHeight = lineHeight,
            textDecoration = decoration,
            textAlign = textAlign,
            letterSpacing = letterSpacing,
            maxLines = maxLines,
            softWrap = softWrap,
            overflow = overflow,
            minLines = minLines,
            onTextLayout = localOnTextLayout)
    }
}
