/*
 * Maps a rating level to a drawable for the ES board, and supplies the string decoder that the
 * other providers in this package also call. The companion's init block fills the rating-level
 * strings through initStrings, and getRatingIconResource compares the incoming ratingLevel against
 * them. decode builds its key table on its first call and keeps it in xorKeyTable, and every later
 * call from any provider reuses that table.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class ESCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.ES

    override fun getAdvisoryIconResource(context: Context, id: String): Int? {
        return null
    }

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // Matches by string equality in branch order, so if two level strings are equal the
        // earlier branch wins; a level matching none of the five gives -1.
        val iconResId = when(ratingDetails.ratingLevel) {
            ratingLevel0 -> R.drawable.ca_es_ratings_0
            ratingLevel7 -> R.drawable.ca_es_ratings_7
            ratingLevel12 -> R.drawable.ca_es_ratings_12
            ratingLevel16 -> R.drawable.ca_es_ratings_16
            ratingLevel18 -> R.drawable.ca_es_ratings_18
            else -> -1
        }

        // Drawable ids are positive, so -1 becomes null and callers get no icon for an unknown
        // level.
        return if (iconResId > 0) iconResId else null
    }

    companion object {
        /**
         * Null until the first decode call; setting it back to null makes the next decode rebuild
         * the table.
         */
        @JvmField
        var xorKeyTable: CharArray? = null
        private lateinit var ratingDetailsName: String
        private lateinit var idName: String
        private lateinit var contextName: String
        private lateinit var ratingLevel0: String
        private lateinit var ratingLevel18: String
        private lateinit var ratingLevel16: String
        private lateinit var ratingLevel12: String
        private lateinit var ratingLevel7: String

        init {
            initStrings(false)
        }

        // Decodes the obfuscated string constants; a true flag runs the initialisation once more first.
        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) initStrings(false)
            ratingDetailsName = decode("")
            idName = decode("")
            ratingLevel0 = decode("")
            ratingLevel18 = decode("")
            contextName = decode("")
            ratingLevel12 = decode("")
            ratingLevel16 = decode("")
            ratingLevel7 = decode("")
        }

        // XOR-decodes a string against a lazily generated key table.
        @JvmStatic
        fun decode(value: String): String {
            if (xorKeyTable == null) {
                val table = CharArray(32767)
                var key = 3
                for (i in table.indices) {
                    // Each key depends on the previous key and the index, and the modulo keeps
                    // every entry between 0 and 62.
                    key = (key + (key xor i) + 10) % 63
                    table[i] = key.toChar()
                }
                xorKeyTable = table
            }
            val table = requireNotNull(xorKeyTable)
            val decoded = CharArray(value.length)
            val chars = value.toCharArray()
            // Character i of the input is combined with table entry i, so the output always has
            // the same length as the input.
            for (i in value.indices) {
                decoded[i] = (chars[i].toInt() xor table[i].toInt()).toChar()
            }
            return String(decoded)
        }
    }
}
