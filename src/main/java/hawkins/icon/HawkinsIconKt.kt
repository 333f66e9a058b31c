/*
 * Draws a design-system icon at one of four sizes, with an optional tint. ThemedHawkinsIcon turns
 * a colour token into a Color through the theme resolver, using the current theme unless one is
 * passed. It then hands everything to ColoredHawkinsIcon, which picks the size's drawable and
 * draws it with the Material3 Icon.
 */
package hawkins.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import i2.HawkinsThemeLocals
import theme.ThemeColorResolver

@Composable
fun ThemedHawkinsIcon(
    icon: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    theme: Theme = HawkinsThemeLocals.LocalTheme.current,
    size: AnalyticsHiddenHawkinsIconSize = AnalyticsHiddenHawkinsIconSize.Standard,
    tintColor: Token.Color? = null
) {
    ColoredHawkinsIcon(
        icon = icon,
        contentDescription = contentDescription,
        modifier = modifier,
        size = size,
        tintColor = tintColor?.let { token ->
            ThemeColorResolver.resolveColor(theme, token)
        }
    )
}

@Composable
fun ColoredHawkinsIcon(
    icon: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: AnalyticsHiddenHawkinsIconSize = AnalyticsHiddenHawkinsIconSize.Standard,
    tintColor: Color? = null
) {
    // Each size has its own drawable resource on the icon.
    val drawable = when (size) {
        AnalyticsHiddenHawkinsIconSize.Small -> icon.d()
        AnalyticsHiddenHawkinsIconSize.Standard -> icon.e()
        AnalyticsHiddenHawkinsIconSize.Large -> icon.b()
        AnalyticsHiddenHawkinsIconSize.XL -> icon.a()
    }
    // With no tint given, the icon takes LocalContentColor from the surrounding composition, so it
    // matches nearby text.
    Icon(
        painterResource(drawable),
        contentDescription,
        modifier,
        tintColor ?: LocalContentColor.current
    )
}
