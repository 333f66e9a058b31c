/*
 * Maps a title's rating level to a drawable for the ACB board. getRatingIconResource compares
 * RatingDetails.ratingLevel with five companion strings, which initStrings fills when the
 * companion object is first initialized, before any lookup can run. Advisory icons are not
 * supplied.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class ACBContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.ACB

    /**
     * This board has no advisory icons, so every id gives null.
     */
    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null

    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean
    ): Int? {
        // Branches are tried top to bottom and the first equal constant wins. A level that matches
        // nothing yields -1.
        val icon = when(ratingDetails.ratingLevel){
            ratingG -> R.drawable.ic_acb_g
            ratingPg -> R.drawable.ic_acb_pg
            rating18 -> R.drawable.ic_acb_18
            ratingM -> R.drawable.ic_acb_m
            ratingMa -> R.drawable.ic_acb_ma
            else -> -1
        }
        // The -1 fallback becomes null, meaning no icon. The small flag is ignored, so both sizes
        // get the same drawable.
        return if (icon > 0) icon else null
    }


    companion object {
        private lateinit var ratingG: String
        private lateinit var ratingPg: String
        private lateinit var rating18: String
        private lateinit var ratingM: String
        private lateinit var ratingMa: String

        init {
            initStrings(false)
        }

        // Rating codes are kept encoded and decoded when the class loads.
        @JvmStatic
        fun initStrings(isDemo: Boolean) {
            // With isDemo true the method first calls itself with false and then runs the same
            // assignments again, so both flags end with identical values.
            if (isDemo)
                initStrings(false)

            ratingG = ESCountryContentAdvisoryProvider.decode("")
            ratingPg = ESCountryContentAdvisoryProvider.decode("")
            rating18 = ESCountryContentAdvisoryProvider.decode("")
            ratingMa = ESCountryContentAdvisoryProvider.decode("")
            ratingM = ESCountryContentAdvisoryProvider.decode("")
        }
    }
}
