package ui.ripple

import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

/** The look of a design-system ripple: a color token resolved for a theme, and its alpha. */
class HawkinsRipple(theme: Theme, token: Token.Color, val alpha: Float = 0.12f) {
    val color: Color = token.resolve(theme)
}
