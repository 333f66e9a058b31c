/*
 * Maps a rating level to a drawable for the AdvisoryBoard.BR_PLAY board, reusing the ca_br_ratings
 * drawables of the Brazil provider. getRatingIconResource matches RatingDetails.ratingLevel
 * exactly, with no case normalisation. It compares the level with six companion strings that
 * initStrings sets during companion initialization. Unmatched levels and every advisory id give
 * null.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class BRPLAYContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.BR_PLAY

    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null


    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean
    ): Int? {
        // The match is exact and case-sensitive, unlike the upper-cased value lookup of the Brazil
        // provider. The first equal constant wins.
        val icon = when (ratingDetails.ratingLevel) {
            ratingL -> R.drawable.ca_br_ratings_l
            rating10 -> R.drawable.ca_br_ratings_10
            // P12 shares the plain 12 drawable.
            ratingP12 -> R.drawable.ca_br_ratings_12
            rating14 -> R.drawable.ca_br_ratings_14
            rating16 -> R.drawable.ca_br_ratings_16
            rating18 -> R.drawable.ca_br_ratings_18
            else -> -1
        }
        // The -1 fallback turns into null, and the small flag is ignored.
        return if (icon > 0) icon else null
    }

    companion object {
        private lateinit var ratingL: String
        private lateinit var rating10: String
        private lateinit var ratingP12: String
        private lateinit var rating14: String
        private lateinit var rating16: String
        private lateinit var rating18: String

        init {
            initStrings(false)
        }

        // Rating codes are kept encoded and decoded when the class loads.
        @JvmStatic
        fun initStrings(isDemo: Boolean) {
            // With isDemo true, the non-demo pass runs first and the same assignments follow, so
            // the end state matches a false call.
            if (isDemo)
                initStrings(false)

            ratingP12 = ESCountryContentAdvisoryProvider.decode("")
            rating16 = ESCountryContentAdvisoryProvider.decode("")
            rating10 = ESCountryContentAdvisoryProvider.decode("")
            ratingL = ESCountryContentAdvisoryProvider.decode("")
            rating18 = ESCountryContentAdvisoryProvider.decode("")
            rating14 = ESCountryContentAdvisoryProvider.decode("")
        }
    }
}
