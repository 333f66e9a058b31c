/*
 * Supplies the ripple color and alpha for buttons from a HawkinsRippleTheme. Its alpha is used for
 * the pressed and focused states, while dragged and hovered use the fixed values 0.16 and 0.08.
 * The companion carries its own XOR string table, built like ClippedContainerView's but with a
 * different added constant, so each class's decode gives different output for the same input. The
 * file-level suppression lets this code implement the deprecated RippleTheme interface.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ButtonRippleTheme(
    private val appearance: HawkinsRippleTheme
) : RippleTheme {
    @Composable
    override fun defaultColor(): Color = appearance.color

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(
        pressedAlpha = appearance.alpha,
        focusedAlpha = appearance.alpha,
        draggedAlpha = 0.16f,
        hoveredAlpha = 0.08f,
    )

    companion object {
        @JvmField
        var charTable: CharArray? = null

        // Decodes a string by XOR with a character table that is built on first use.
        @JvmStatic
        fun decode(s: String): String {
            if (charTable == null) {
                // The table is built once on the first decode, and its values stay in 0 to 62. A
                // string longer than 32767 characters indexes past the table and throws.
                charTable = CharArray(32767)
                var seed = 3
                for (index in 0 until 32767) {
                    seed = (seed + (seed xor index) + 96) % 63
                    charTable!![index] = seed.toChar()
                }
            }
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (index in 0 until s.length) {
                result[index] = (chars[index].code xor charTable!![index].code).toChar()
            }
            return String(result)
        }
    }
}
