/*
 * Resolves a locale from the first locale of a context's configuration. When the language matches
 * a prefix, a suffix is appended to the tag and the result is parsed again. decodeString produces
 * every private string field here by XORing each character with a position-matched entry from a
 * shared table. That table is built lazily on the first decode and then reused.
 */
package app.locale

import android.content.Context
import java.util.Locale

object LocaleUtils {

    private lateinit var contextArgName: String
                private lateinit var resourcesArgName: String
    private lateinit var languageArgName: String
    private lateinit var languagePrefix: String
    private lateinit var regionSuffix: String

    init {
        initStrings(false)
    }

    @JvmStatic
    fun initStrings(reinit: Boolean) {
        if (reinit) {
            initStrings(false)
        }
        contextArgName = decodeString("")
        languagePrefix = decodeString("")
        languageArgName = decodeString("")
        resourcesArgName = decodeString("")
        regionSuffix = decodeString("")
    }

    /**
     * Retrieves locale from a context.
     *
     * When the device language starts with [languagePrefix], [regionSuffix] is
     * appended to the language tag.
     *
     * @param context Calling context.
     * @return The resolved locale.
     */
    @JvmStatic
    fun getLocale(context: Context): Locale {
        val activity = context.unwrap()
        @Suppress("DEPRECATION")
        val deviceLocale = activity.resources.configuration.locales[0]
        var requestLocale = deviceLocale
        // The prefix match ignores case. The suffix is joined to the full language tag, which
        // already carries any region, and Locale.forLanguageTag parses the combined text.
        if (deviceLocale.language.startsWith(languagePrefix, true)) {
            requestLocale = Locale.forLanguageTag(deviceLocale.toLanguageTag() + regionSuffix)
        }
        return requestLocale
    }

    @JvmField
    var charTable: CharArray? = null

    @JvmStatic
    fun decodeString(str: String): String {
        val seed = 3
        val tableSize = 32767
        val modulus = 63
        val offset = 34

        when {
            charTable == null -> {
                // Each step takes value plus (value xor j), adds the offset and reduces the sum
                // modulo 63. This keeps every entry in 0..62, so decoding can flip only the low
                // six bits of a character.
                var value = seed
                charTable = CharArray(tableSize)
                for (j in 0 until tableSize) {
                    value = value + (value xor j)
                    val temp = value + offset
                    value = temp % modulus
                    charTable!![j] = value.toChar()
                }
            }
        }

        val result = CharArray(str.length)
        val input = str.toCharArray()
        for (j in str.indices) {
            // The entry chosen depends only on the character's index. Because XOR undoes itself,
            // passing a result through decodeString again gives back the input.
            result[j] = (input[j].toInt() xor charTable!![j].toInt()).toChar()
        }

        return String(result)
    }
}
