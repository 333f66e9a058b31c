/*
 * Returns the IARC drawable for a rating level, or null when the level matches none of the five
 * known strings; advisory ids never get an icon. The companion init block calls initStrings when
 * the class loads, so the level fields are set before any lookup reads them. The strings are
 * produced by ESCountryContentAdvisoryProvider.decode, which builds its key table on first use and
 * keeps it for later calls from any provider.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class IARCContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.IARC

    override fun getAdvisoryIconResource(context: Context, id: String): Int? {
        return null
    }

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // Uses string equality in branch order: the earliest equal level picks the drawable, and
        // anything else gives -1.
        val iconResId = when(ratingDetails.ratingLevel) {
            ratingLevel3 -> R.drawable.iarc_rating_3
            ratingLevel7 -> R.drawable.iarc_rating_7
            ratingLevel12 -> R.drawable.iarc_rating_12
            ratingLevel16 -> R.drawable.iarc_rating_16
            ratingLevel18 -> R.drawable.iarc_rating_18
            else -> -1
        }

        // -1 is not a valid drawable id and fails the positive check, so an unknown level yields
        // null.
        return if (iconResId > 0) iconResId else null
    }

    companion object {
        private lateinit var ratingLevel3: String
        private lateinit var ratingLevel7: String
        private lateinit var ratingLevel12: String
        private lateinit var ratingLevel16: String
        private lateinit var ratingLevel18: String
        private lateinit var ratingDetailsName: String
        private lateinit var idName: String
        private lateinit var contextName: String

        init {
            initStrings(false)
        }

        // Decodes the obfuscated string constants; a true flag runs the initialisation once more first.
        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) initStrings(false)
            idName = ESCountryContentAdvisoryProvider.decode("")
            ratingLevel3 = ESCountryContentAdvisoryProvider.decode("")
            ratingLevel7 = ESCountryContentAdvisoryProvider.decode("")
            ratingDetailsName = ESCountryContentAdvisoryProvider.decode("")
            ratingLevel16 = ESCountryContentAdvisoryProvider.decode("")
            contextName = ESCountryContentAdvisoryProvider.decode("")
            ratingLevel18 = ESCountryContentAdvisoryProvider.decode("")
            ratingLevel12 = ESCountryContentAdvisoryProvider.decode("")
        }
    }
}
