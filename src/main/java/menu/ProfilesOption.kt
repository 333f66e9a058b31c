/*
 * Singleton menu option of kind USER backed by the four profile drawables. It also has a decrypt
 * helper that XORs strings against a key table generated lazily on first call.
 */
package menu

import com.netflix.nfgsdk.R

/**
 * Profiles option shown with the profile icons.
 */
object ProfilesOption : MenuOption(
    "profiles",
    OptionKind.USER,
    R.drawable.ej_hawkins_profiles_extra_small,
    R.drawable.ej_hawkins_profiles_small,
    R.drawable.ej_hawkins_profiles_medium,
    R.drawable.ej_hawkins_profiles_large,
    0
) {
    @JvmField
    var xorKey: CharArray? = null

    /**
     * XORs each character of [s] with a key table that is built on first use.
     */
    @JvmStatic
    fun decrypt(s: String): String {
        // The table is built once and cached in xorKey. It has Short.MAX_VALUE (32767) entries, so
        // input longer than that throws ArrayIndexOutOfBoundsException.
        if (xorKey == null) {
            val xorKeyInternal = CharArray(Short.MAX_VALUE.toInt())
            var prevKey = 3
            for (i in xorKeyInternal.indices) {
                // Each entry depends on the previous entry and its index. The modulo keeps every
                // key between 0 and 62, so only the low six bits of a char can change.
                prevKey = ((prevKey xor i) + prevKey + 17) % 0x3F
                xorKeyInternal[i] = prevKey.toChar()
            }
            xorKey = xorKeyInternal
        }

        val result = CharArray(s.length)
        val chars = s.toCharArray()
        for (j in s.indices) {
            val keyChar = xorKey!![j].code
            // result starts zero-filled, so += stores the XOR. Running decrypt on its own output
            // returns the original string.
            result[j] += chars[j].code xor keyChar
        }
        return String(result)
    }

    /**
     * Since the object is a singleton, the type check alone decides equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProfilesOption) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = -414032699

    override fun toString(): String = "Profiles"
}
