package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import ui.theme.LocalTheme

/** Turns design-system color tokens into colors for a theme, by default the current one. */
object ThemeColorResolver {
    @Composable
    fun resolve(token: Token.Color): Color = token.resolve(LocalTheme.current)

    fun resolve(theme: Theme, token: Token.Color): Color = token.resolve(theme)

    // The form that hands the composer along: the same as resolve(token).
    @Composable
    fun resolve(token: Token.Color, composer: Composer): Color = resolve(token)

    @Composable
    fun resolveColor(token: Token.Color): Color = resolve(token)

    fun resolveColor(theme: Theme, token: Token.Color): Color = token.resolve(theme)
}
