/*
 * Maps a USK rating level from ratingDetails.ratingLevel to one of five age-badge drawables, and
 * offers no advisory icons. Levels are matched by string equality against ids that initStrings
 * decodes into lateinit companion fields when the companion's init block runs. An unmatched level
 * returns null.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class USKContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.USK

    /**
     * Every advisory id gives null, since this provider has no advisory icons.
     */
    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // The first branch whose id equals ratingLevel wins, and any level equal to none of the
        // five ids reaches else.
        val icon = when (ratingDetails.ratingLevel) {
            rating0Id -> R.drawable.ic_usk_0
            rating12Id -> R.drawable.ic_usk_12
            rating16Id -> R.drawable.ic_usk_16
            rating18Id -> R.drawable.ic_usk_18
            rating6Id -> R.drawable.ic_usk_6
            else -> -1
        }
        // A -1 fails the positive check and turns into null, and a matched id is returned as is.
        return if (icon > 0) icon else null
    }

    companion object {
        private lateinit var contextParamName: String
        private lateinit var idParamName: String
        private lateinit var rating0Id: String
        private lateinit var rating12Id: String
        private lateinit var rating16Id: String
        private lateinit var rating18Id: String
        private lateinit var rating6Id: String
        private lateinit var ratingDetailsParamName: String

        // Fills in the encoded string constants; the decode order is kept as is.
        @JvmStatic
        fun initStrings(preInit: Boolean) {
            // A true preInit decodes everything once in the nested call, and the assignments below
            // replace those values.
            if (preInit) {
                initStrings(false)
            }
            rating16Id = ESCountryContentAdvisoryProvider.decode("")
            rating12Id = ESCountryContentAdvisoryProvider.decode("")
            contextParamName = ESCountryContentAdvisoryProvider.decode("")
            rating18Id = ESCountryContentAdvisoryProvider.decode("")
            ratingDetailsParamName = ESCountryContentAdvisoryProvider.decode("")
            idParamName = ESCountryContentAdvisoryProvider.decode("")
            rating6Id = ESCountryContentAdvisoryProvider.decode("")
            rating0Id = ESCountryContentAdvisoryProvider.decode("")
        }

        init {
            // Runs once at companion initialization, so the lateinit ids are set before the lookup
            // reads them.
            initStrings(false)
        }
    }
}
