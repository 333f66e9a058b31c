/*
 * Maps Korean KMRB content-advisory and rating identifiers to drawable resources. Both lookups
 * compare the incoming identifier against keys built by ESCountryContentAdvisoryProvider.decode.
 * Each returns the matching drawable id, or null when nothing matches. Advisory ids fall into
 * seven groups of six keys, and each group shares one icon. Each of the five rating keys has its
 * own icon.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class KOCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {

    /**
     * Names the board this provider serves; neither lookup below reads it.
     */
    val board: AdvisoryBoard = AdvisoryBoard.KMRB

    /**
     * A miss reaches the else branch, which yields -1, and takeIf keeps only positive values. So
     * an id outside every group becomes -1 and then null. The context parameter is not read.
     */
    override fun getAdvisoryIconResource(context: Context, id: String): Int? = when (id) {
        // These conditions are evaluated top to bottom on every call, so decode runs for each key
        // until one equals id, and the first matching branch picks the icon.
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode("") -> R.drawable.ca_kmrb_advisory_theme
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode("") -> R.drawable.ca_kmrb_advisory_sex
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode("") -> R.drawable.ca_kmrb_advisory_violence
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode("") -> R.drawable.ca_kmrb_advisory_language
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode("") -> R.drawable.ca_kmrb_advisory_horror
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode("") -> R.drawable.ca_kmrb_advisory_drug
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode(""),
        ESCountryContentAdvisoryProvider.decode("") -> R.drawable.ca_kmrb_advisory_imitable_behavior
        else -> -1
    }.takeIf { it > 0 }

    /**
     * Matches on ratingDetails.ratingId, not on the rating value. It ignores context and small, so
     * the same drawable is returned for both sizes. Unmatched ids become -1 and then null.
     */
    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? = when (ratingDetails.ratingId) {
        ESCountryContentAdvisoryProvider.decode("") -> R.drawable.ca_kmrb_rating_all
        ESCountryContentAdvisoryProvider.decode("") -> R.drawable.ca_kmrb_rating_12
        ESCountryContentAdvisoryProvider.decode("") -> R.drawable.ca_kmrb_rating_15
        ESCountryContentAdvisoryProvider.decode("") -> R.drawable.ca_kmrb_rating_18
        ESCountryContentAdvisoryProvider.decode("") -> R.drawable.ca_kmrb_rating_19
        else -> -1
    }.takeIf { it > 0 }

    /**
     * These rating id constants are not what the lookups above compare against; those use decoded
     * keys.
     */
    companion object {
        const val RATING_ID_ALL = ""
        const val RATING_ID_12 = ""
        const val RATING_ID_15 = ""
        const val RATING_ID_18 = ""
        const val RATING_ID_19 = ""
    }

}
