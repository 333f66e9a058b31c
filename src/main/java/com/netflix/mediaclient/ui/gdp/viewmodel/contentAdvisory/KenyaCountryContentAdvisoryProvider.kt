/*
 * Supplies Kenyan KFCB rating icons by comparing rating ids against five keys decoded once in the
 * companion object. No advisory icons are offered.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class KenyaCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.KFCB

    /**
     * Always null, so callers never get an advisory icon for this board.
     */
    override fun getAdvisoryIconResource(context: Context, id: String): Int? {
        return null
    }

    /**
     * An unknown rating id returns null directly from the else branch, and the trailing takeIf
     * also drops any non-positive resource id.
     */
    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        return when (ratingDetails.ratingId) {
            ratingGeValue -> R.drawable.kfcb_ratings_ge
            ratingPgValue -> R.drawable.kfcb_ratings_pg
            ratingPg13Value -> R.drawable.kfcb_ratings_pg13
            rating16Value -> R.drawable.kfcb_ratings_16
            rating18Value -> R.drawable.kfcb_ratings_18
            else -> null
        }?.takeIf { it > 0 }
    }

    private companion object {
        val ratingGeValue = ESCountryContentAdvisoryProvider.decode("")
        val ratingPgValue = ESCountryContentAdvisoryProvider.decode("")
        val ratingPg13Value = ESCountryContentAdvisoryProvider.decode("")
        val rating16Value = ESCountryContentAdvisoryProvider.decode("")
        val rating18Value = ESCountryContentAdvisoryProvider.decode("")
    }
}
