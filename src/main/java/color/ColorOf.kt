package color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Token
import theme.ThemeColorResolver

/** The colour of [token] in the current theme. */
@Composable
fun colorOf(token: Token.Color): Color = ThemeColorResolver.resolve(token)
