package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.netflix.hawkins.consumer.tokens.Token
import typography.TextStyles
import ui.theme.LocalTheme

/** The design system's text composables. */
object TextComposables {
    @Composable
    fun Text(
        text: String,
        modifier: Modifier = Modifier,
        color: Token.Color? = null,
        style: TextStyles = TextStyles.Body,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
    ) = app.ui.text.Text(text, modifier, color, style, style, textAlign, LocalTheme.current, maxLines, overflow)

    @Composable
    fun text(
        text: String,
        modifier: Modifier = Modifier,
        color: Token.Color? = null,
        style: TextStyles = TextStyles.Body,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
    ) = Text(text, modifier, color, style, textAlign, maxLines, overflow)

    /** Text given as a string, an annotated string, or any value whose toString() is the text. */
    @Composable
    fun StyledText(
        text: Any,
        modifier: Modifier = Modifier,
        color: Token.Color? = null,
        style: TextStyles = TextStyles.Body,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
    ) = StyledText(
        text as? AnnotatedString ?: AnnotatedString(text.toString()),
        modifier, color, style, textAlign, LocalTheme.current, maxLines, overflow,
    )
}
