package app.ui.text

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import typography.TextStyles
import ui.theme.LocalTheme

/** Text in a design-system style and color token, resolved against [theme]. */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Token.Color? = null,
    style: TextStyles = TextStyles.Body,
    textStyle: TextStyles = style,
    textAlign: TextAlign? = null,
    theme: Theme = LocalTheme.current,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = true,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    AnnotatedString(text), modifier, color, textStyle, textAlign, theme, maxLines, overflow,
    fontSize, lineHeight, textDecoration, letterSpacing, softWrap, minLines, onTextLayout,
)

@Composable
internal fun StyledText(
    text: AnnotatedString,
    modifier: Modifier,
    color: Token.Color?,
    style: TextStyles,
    textAlign: TextAlign?,
    theme: Theme,
    maxLines: Int,
    overflow: TextOverflow,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = true,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    androidx.compose.material3.Text(
        text = text,
        modifier = modifier,
        color = color?.resolve(theme) ?: LocalContentColor.current,
        style = style.textStyle,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontSize = fontSize,
        lineHeight = lineHeight,
        textDecoration = textDecoration,
        letterSpacing = letterSpacing,
        softWrap = softWrap,
        minLines = minLines,
        onTextLayout = onTextLayout,
    )
}
