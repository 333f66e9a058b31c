@file:Suppress("DEPRECATION_ERROR", "DEPRECATION")

package app.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.ripple.HawkinsRipple

/** A ripple theme with a design-system ripple's color and alpha. */
class HawkinsRippleTheme(private val ripple: HawkinsRipple) : RippleTheme {
    val color: Color get() = ripple.color
    val alpha: Float get() = ripple.alpha

    @Composable
    override fun defaultColor(): Color = color

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(alpha, alpha, alpha, alpha)
}
