package app.ui.transition

import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import theme.ThemeColorResolver

object ThemeColors {

    // Resolves the color token for the dark theme.
    fun darkColor(color: Token.Color.i3_2): Long {
        // The theme is fixed here; callers have no parameter to choose another.
        return ThemeColorResolver.resolve(Theme.Dark, color).value.toLong()
    }
}
