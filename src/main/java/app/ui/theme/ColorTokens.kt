package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Token
import theme.ThemeColorResolver

/** The token's color in the current theme. */
@Composable
fun Token.Color.toColor(): Color = ThemeColorResolver.resolve(this)
