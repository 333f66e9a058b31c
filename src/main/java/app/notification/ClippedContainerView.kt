/*
 * A frame layout that never clips its children or its padding area, so a child moved outside its
 * bounds stays visible. Its companion holds a lazily built XOR character table that decode uses to
 * turn stored strings back into text.
 */
package app.notification

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

internal class ClippedContainerView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null, 0)

    init {
        clipChildren = false
        clipToPadding = false
    }

    companion object {
        @JvmField
        var charTable: CharArray? = null

        // Decodes a string by XOR with a character table that is built on first use.
        @JvmStatic
        fun decode(s: String): String {
            if (charTable == null) {
                // The table is filled once and then shared by every later call. Each seed stays in
                // 0 to 62 because the sum before the modulo is never negative. A string longer
                // than 32767 characters indexes past the table and throws.
                charTable = CharArray(32767)
                var seed = 3
                for (index in 0 until 32767) {
                    seed = (seed + (seed xor index) + 87) % 63
                    charTable!![index] = seed.toChar()
                }
            }
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (index in 0 until s.length) {
                // XOR is its own inverse, so applying decode to its own output gives back the
                // input.
                result[index] = (chars[index].code xor charTable!![index].code).toChar()
            }
            return String(result)
        }
    }
}
