package i2

import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

/** The token's color in this theme. */
fun Theme.resolveTokenColor(token: Token.Color): Color = token.resolve(this)
