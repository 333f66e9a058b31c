/*
 * Picks the GRAC drawable for a rating level and gives null when no level matches, and also for
 * any advisory id. The level strings are set in the companion by initStrings, which runs from the
 * init block when the class loads, so getRatingIconResource only reads fields that are already
 * filled. All the values come through ESCountryContentAdvisoryProvider.decode and its key table,
 * which every provider in this package shares.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class GRACContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.GRAC

    override fun getAdvisoryIconResource(context: Context, id: String): Int? {
        return null
    }

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // Checks the five levels by string equality, top to bottom; the first equal one decides
        // the drawable, and a level equal to none of them falls to -1.
        val iconResId = when(ratingDetails.ratingLevel) {
            ratingLevelAll -> R.drawable.grac_rating_all
            ratingLevel12 -> R.drawable.grac_rating_12
            ratingLevel15 -> R.drawable.grac_rating_15
            ratingLevel18 -> R.drawable.grac_rating_18
            ratingLevel19 -> R.drawable.grac_rating_19
            else -> -1
        }

        // Only a positive id counts as a drawable, so the -1 fallback turns into null.
        return if (iconResId > 0) iconResId else null
    }

    companion object {
        private lateinit var ratingLevelAll: String
        private lateinit var ratingLevel12: String
        private lateinit var ratingLevel15: String
        private lateinit var ratingLevel18: String
        private lateinit var ratingLevel19: String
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
            contextName = ESCountryContentAdvisoryProvider.decode("")
            ratingLevel18 = ESCountryContentAdvisoryProvider.decode("")
            ratingLevel15 = ESCountryContentAdvisoryProvider.decode("")
            ratingLevelAll = ESCountryContentAdvisoryProvider.decode("")
            ratingLevel19 = ESCountryContentAdvisoryProvider.decode("")
            ratingDetailsName = ESCountryContentAdvisoryProvider.decode("")
            ratingLevel12 = ESCountryContentAdvisoryProvider.decode("")
            idName = ESCountryContentAdvisoryProvider.decode("")
        }
    }
}
