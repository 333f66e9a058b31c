package i2

import androidx.compose.runtime.ProvidableCompositionLocal
import com.netflix.hawkins.consumer.tokens.Theme

/** The design-system theme of the current screen: the SDK's one theme local under the name its screens use. */
val LocalHawkinsTheme: ProvidableCompositionLocal<Theme> = ui.theme.LocalTheme
