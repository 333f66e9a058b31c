package ui.theme

import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

/** The checkbox's tints: a color token resolved in the checkbox's theme. */
object CheckboxContentTints {
    fun colorOf(theme: Theme, token: Token.Color): Color = token.resolve(theme)
}
