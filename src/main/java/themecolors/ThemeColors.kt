package themecolors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Token
import theme.ThemeColorResolver

/** The token's color in the current theme. */
@Composable
fun themeColor(token: Token.Color): Color = ThemeColorResolver.resolve(token)

/** The token's color in the given theme. */
fun resolveThemeColor(theme: com.netflix.hawkins.consumer.tokens.Theme, token: Token.Color): Color = token.resolve(theme)
