/*
 * Maps a rating for the AdvisoryBoard.BBFC board, taken from ratingDetails.ratingValue, to a badge
 * drawable, and offers no advisory icons. The value is uppercased before matching, then compared
 * with ids that initStrings decodes into lateinit companion fields during class initialization. A
 * null or unmatched value gives null.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R
import java.util.Locale

class UKCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.BBFC

    /**
     * No advisory icons exist for this board, so every id returns null.
     */
    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // Locale.US keeps the uppercasing the same on every device language, so "pg" is compared
        // as "PG". A null ratingValue stays null and can equal no branch value, so it reaches
        // else.
        val upperValueName = ratingDetails.ratingValue?.uppercase(Locale.US)
        val icon = when (upperValueName) {
            "" -> R.drawable.ca_gb_ratings_u
            rating12Id -> R.drawable.ca_gb_ratings_12
            rating15Id -> R.drawable.ca_gb_ratings_15
            rating18Id -> R.drawable.ca_gb_ratings_18
            ratingPgId -> R.drawable.ca_gb_ratings_pg
            else -> -1
        }
        // The -1 from else becomes null, and a matched drawable id passes through.
        return if (icon > 0) icon else null
    }

    companion object {
        private lateinit var contextParamName: String
        private lateinit var localeParamName: String
        private lateinit var rating12Id: String
        private lateinit var rating15Id: String
        private lateinit var rating18Id: String
        private lateinit var ratingDetailsParamName: String
        private lateinit var ratingPgId: String
        private lateinit var idParamName: String
        private lateinit var upperCaseValueName: String

        // Fills in the encoded string constants; the decode order is kept as is.
        @JvmStatic
        fun initStrings(preInit: Boolean) {
            // With preInit true, each field is decoded twice, and the values assigned below win.
            if (preInit) {
                initStrings(false)
            }
            idParamName = ESCountryContentAdvisoryProvider.decode("")
            upperCaseValueName = ESCountryContentAdvisoryProvider.decode("")
            localeParamName = ESCountryContentAdvisoryProvider.decode("")
            rating15Id = ESCountryContentAdvisoryProvider.decode("")
            rating12Id = ESCountryContentAdvisoryProvider.decode("")
            contextParamName = ESCountryContentAdvisoryProvider.decode("")
            rating18Id = ESCountryContentAdvisoryProvider.decode("")
            ratingDetailsParamName = ESCountryContentAdvisoryProvider.decode("")
            ratingPgId = ESCountryContentAdvisoryProvider.decode("")
        }

        init {
            // Assigns the rating ids once, when the companion is initialized, ahead of any
            // getRatingIconResource call.
            initStrings(false)
        }
    }
}
