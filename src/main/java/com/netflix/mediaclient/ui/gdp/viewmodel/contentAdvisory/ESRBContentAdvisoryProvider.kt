/*
 * Maps an ESRB rating level to its drawable, and returns null when the level is unknown and for
 * every advisory id. The five level strings are held in the companion and filled by initStrings,
 * which the init block runs when the class loads, before getRatingIconResource can read them. Each
 * value comes from ESCountryContentAdvisoryProvider.decode, so the first call from either provider
 * builds the key table they share.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class ESRBContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.ESRB

    override fun getAdvisoryIconResource(context: Context, id: String): Int? {
        return null
    }

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // Compares strings with equals in the order listed, so the first matching level wins; a
        // level with no match yields -1.
        val iconResId = when(ratingDetails.ratingLevel) {
            ratingLevelAo -> R.drawable.esrb_rating_ao
            ratingLevelE -> R.drawable.esrb_rating_e
            ratingLevelE10 -> R.drawable.esrb_rating_e10
            ratingLevelM -> R.drawable.esrb_rating_m
            ratingLevelT -> R.drawable.esrb_rating_t
            else -> -1
        }

        // -1 is not a valid drawable id, so an unmatched level comes back as null rather than as a
        // resource.
        return if (iconResId > 0) iconResId else null
    }

    companion object {
        private lateinit var ratingLevelAo: String
        private lateinit var ratingLevelE: String
        private lateinit var ratingLevelE10: String
        private lateinit var ratingLevelM: String
        private lateinit var ratingLevelT: String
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
            ratingLevelE = ESCountryContentAdvisoryProvider.decode("")
            idName = ESCountryContentAdvisoryProvider.decode("")
            ratingLevelM = ESCountryContentAdvisoryProvider.decode("")
            ratingLevelT = ESCountryContentAdvisoryProvider.decode("")
            contextName = ESCountryContentAdvisoryProvider.decode("")
            ratingLevelAo = ESCountryContentAdvisoryProvider.decode("")
            ratingDetailsName = ESCountryContentAdvisoryProvider.decode("")
            ratingLevelE10 = ESCountryContentAdvisoryProvider.decode("")
        }
    }
}
