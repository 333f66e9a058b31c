/*
 * Maps a title's rating value to a drawable for the AdvisoryBoard.BRAZIL board. Unlike the
 * level-based providers, it reads RatingDetails.ratingValue and upper-cases it with Locale.US. It
 * then compares the result with an empty-string case and eleven companion strings. The companion
 * init block fills those strings through initStrings before any lookup runs. Unknown or null
 * values give null, and advisory icons are never returned.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R
import java.util.Locale

class BRCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.BRAZIL

    /**
     * This board has no advisory icons; every id gives null.
     */
    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null


    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean
    ): Int? {
        // Locale.US makes upper-casing independent of the device locale. A null ratingValue stays
        // null and matches no branch, so it reaches else.
        val valueUpper = ratingDetails.ratingValue?.uppercase(Locale.US)
        val icon = when (valueUpper) {
            "" -> R.drawable.ca_br_ratings_l
            ratingAl -> R.drawable.ca_br_ratings_al
            rating10 -> R.drawable.ca_br_ratings_10
            // The P12 constant maps to the plain 12 drawable; there is no separate P12 icon.
            ratingP12 -> R.drawable.ca_br_ratings_12
            rating14 -> R.drawable.ca_br_ratings_14
            rating16 -> R.drawable.ca_br_ratings_16
            rating18 -> R.drawable.ca_br_ratings_18
            // The A-prefixed constants use their own drawable set, distinct from the numeric icons
            // above.
            ratingA10 -> R.drawable.ca_br_ratings_a10
            ratingA12 -> R.drawable.ca_br_ratings_a12
            ratingA14 -> R.drawable.ca_br_ratings_a14
            ratingA16 -> R.drawable.ca_br_ratings_a16
            ratingA18 -> R.drawable.ca_br_ratings_a18
            else -> -1
        }
        // Only the -1 fallback is non-positive, so unmatched values return null. The small flag
        // does not change the drawable.
        return if (icon > 0) icon else null
    }

    companion object {
        private lateinit var ratingAl: String
        private lateinit var rating10: String
        private lateinit var ratingP12: String
        private lateinit var rating14: String
        private lateinit var rating16: String
        private lateinit var rating18: String
        private lateinit var ratingA10: String
        private lateinit var ratingA12: String
        private lateinit var ratingA14: String
        private lateinit var ratingA16: String
        private lateinit var ratingA18: String
        init {
            initStrings(false)
        }

        // Rating codes are kept encoded and decoded when the class loads.
        @JvmStatic
        fun initStrings(isDemo: Boolean) {
            // When isDemo is true, the non-demo pass runs first and the assignments below then
            // repeat it, so both flags produce the same values.
            if (isDemo)
                initStrings(false)

            // These assignments do not follow the declaration order. Each field is set exactly
            // once per pass, so the order has no effect on the result.
            rating10 = ESCountryContentAdvisoryProvider.decode("")
            ratingP12 = ESCountryContentAdvisoryProvider.decode("")
            ratingA18 = ESCountryContentAdvisoryProvider.decode("")
            rating14 = ESCountryContentAdvisoryProvider.decode("")
            ratingA10 = ESCountryContentAdvisoryProvider.decode("")
            rating18 = ESCountryContentAdvisoryProvider.decode("")
            ratingA16 = ESCountryContentAdvisoryProvider.decode("")
            ratingAl = ESCountryContentAdvisoryProvider.decode("")
            ratingA14 = ESCountryContentAdvisoryProvider.decode("")
            ratingA12 = ESCountryContentAdvisoryProvider.decode("")
            rating16 = ESCountryContentAdvisoryProvider.decode("")
        }
    }
}
