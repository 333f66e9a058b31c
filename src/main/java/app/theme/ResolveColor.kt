package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import theme.ThemeColorResolver

/** The token's color in the current theme. */
@Composable
fun resolveColor(token: Token.Color): Color = ThemeColorResolver.resolve(token)

/** The token's color in [theme]. */
fun resolveColor(theme: Theme, token: Token.Color): Color = ThemeColorResolver.resolve(theme, token)
