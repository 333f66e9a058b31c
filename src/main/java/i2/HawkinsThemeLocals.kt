package i2

import com.netflix.hawkins.consumer.tokens.Theme
import androidx.compose.runtime.ProvidableCompositionLocal

/** The composition locals of the design system. */
object HawkinsThemeLocals {
    val LocalTheme: ProvidableCompositionLocal<Theme> = ui.theme.LocalTheme
}
