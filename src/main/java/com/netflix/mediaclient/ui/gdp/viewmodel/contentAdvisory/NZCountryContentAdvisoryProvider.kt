/*
 * Maps a New Zealand rating, found by ratingDetails.ratingId, to the drawable id of its badge, and
 * offers no advisory icons. The rating ids live in lateinit companion fields that initStrings
 * fills through ESCountryContentAdvisoryProvider.decode. The companion's init block runs
 * initStrings when the class is initialized, so getRatingIconResource compares against assigned
 * values. An unmatched ratingId yields null instead of a resource.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class NZCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.NZ

    /**
     * There are no New Zealand advisory icons, so every id, known or not, gives null.
     */
    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // Branches are tried top to bottom, and the first id equal to ratingId wins. If two ids
        // decoded to the same string, the earlier branch's icon would be returned: rating18Id, for
        // instance, is checked before rp18Id and restricted18Id.
        val icon = when (ratingDetails.ratingId) {
            rating18Id -> R.drawable.ic_nz_ratings_18
            rating13Id -> R.drawable.ic_nz_ratings_13
            rp16Id -> R.drawable.ic_nz_ratings_rp_16
            rp13Id -> R.drawable.ic_nz_ratings_rp_13
            rp15Id -> R.drawable.ic_nz_ratings_rp_15
            restricted18Id -> R.drawable.ic_nz_ratings_restricted_18
            restricted13Id -> R.drawable.ic_nz_ratings_restricted_13
            restricted16Id -> R.drawable.ic_nz_ratings_restricted_16
            restricted15Id -> R.drawable.ic_nz_ratings_restricted_15
            rating16Id -> R.drawable.ic_nz_ratings_16
            rp18Id -> R.drawable.ic_nz_ratings_rp_18
            ratingPgId -> R.drawable.ic_nz_ratings_pg
            mId -> R.drawable.ic_nz_ratings_m
            gId -> R.drawable.ic_nz_ratings_g
            else -> -1
        }
        // The else branch's -1 fails the positive check and becomes null. A matched branch returns
        // its drawable id unchanged, since Android resource ids are positive.
        return if (icon > 0) icon else null
    }

    companion object {
        /**
         * Each field below stays unassigned until initStrings runs, and reading one earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var contextParamName: String
        private lateinit var gId: String
        private lateinit var idParamName: String
        private lateinit var mId: String
        private lateinit var ratingDetailsParamName: String
        private lateinit var ratingPgId: String
        private lateinit var rating13Id: String
        private lateinit var rating16Id: String
        private lateinit var rating18Id: String
        private lateinit var rp13Id: String
        private lateinit var rp15Id: String
        private lateinit var rp16Id: String
        private lateinit var rp18Id: String
        private lateinit var restricted13Id: String
        private lateinit var restricted15Id: String
        private lateinit var restricted16Id: String
        private lateinit var restricted18Id: String

        // Fills in the encoded string constants; the decode order is kept as is.
        @JvmStatic
        fun initStrings(preInit: Boolean) {
            // With preInit true the whole decode pass runs twice, once inside the nested call and
            // once below, and the second pass's values are kept.
            if (preInit) {
                initStrings(false)
            }
            idParamName = ESCountryContentAdvisoryProvider.decode("")
            contextParamName = ESCountryContentAdvisoryProvider.decode("")
            rp15Id = ESCountryContentAdvisoryProvider.decode("")
            mId = ESCountryContentAdvisoryProvider.decode("")
            ratingPgId = ESCountryContentAdvisoryProvider.decode("")
            ratingDetailsParamName = ESCountryContentAdvisoryProvider.decode("")
            rating13Id = ESCountryContentAdvisoryProvider.decode("")
            rating18Id = ESCountryContentAdvisoryProvider.decode("")
            restricted18Id = ESCountryContentAdvisoryProvider.decode("")
            rp13Id = ESCountryContentAdvisoryProvider.decode("")
            restricted16Id = ESCountryContentAdvisoryProvider.decode("")
            rating16Id = ESCountryContentAdvisoryProvider.decode("")
            rp18Id = ESCountryContentAdvisoryProvider.decode("")
            restricted13Id = ESCountryContentAdvisoryProvider.decode("")
            restricted15Id = ESCountryContentAdvisoryProvider.decode("")
            gId = ESCountryContentAdvisoryProvider.decode("")
            rp16Id = ESCountryContentAdvisoryProvider.decode("")
        }

        init {
            // Runs once as the companion is initialized, before any instance method can read the
            // ids.
            initStrings(false)
        }
    }
}
