package ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import com.netflix.hawkins.consumer.tokens.Theme

/** The design-system theme that the SDK's screens draw with; dark unless a screen provides another. */
val LocalTheme = staticCompositionLocalOf { Theme.Dark }
