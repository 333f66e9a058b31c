/*
 * Maps Dutch NICAM advisory and rating identifiers to drawable resources. Advisory ids are
 * compared against six keys. Rating values are compared against a mix of literal strings and
 * decoded keys, and the decoded keys are computed once when the private companion object
 * initializes. A miss ends as -1, which takeIf turns into null.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R
import java.util.Locale

class NLCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {

    val board: AdvisoryBoard = AdvisoryBoard.NICAM

    override fun getAdvisoryIconResource(context: Context, id: String): Int? = when (id) {
        advisoryDiscrimination -> R.drawable.ca_nicam_advisory_descrimination
        advisoryDrugsAlcohol -> R.drawable.ca_nicam_advisory_drugs_and_alcohol_abuse
        advisoryCourseLanguage -> R.drawable.ca_nicam_advisory_course_language
        advisoryFear -> R.drawable.ca_nicam_advisory_fear
        advisorySex -> R.drawable.ca_nicam_advisory_sex
        advisoryViolence -> R.drawable.ca_nicam_advisory_violence
        else -> -1
    }.takeIf { it > 0 }

    /**
     * Unlike the other providers, this lookup keys on ratingValue rather than ratingId. The value
     * is uppercased with Locale.US so the match does not depend on the device locale, as with the
     * Turkish dotless i. A null ratingValue reaches the else branch, giving -1 and then null.
     */
    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? = when (ratingDetails.ratingValue?.uppercase(Locale.US)) {
        "" -> R.drawable.ca_nicam_rating_6
        "" -> R.drawable.ca_nicam_rating_9
        rating12Value -> R.drawable.ca_nicam_rating_12
        rating14Value -> R.drawable.ca_nicam_rating_14
        rating16Value -> R.drawable.ca_nicam_rating_16
        rating18Value -> R.drawable.ca_nicam_rating_18
        ratingAlValue -> R.drawable.ca_nicam_rating_al
        else -> -1
    }.takeIf { it > 0 }

    private companion object {
        val ratingAlValue = ESCountryContentAdvisoryProvider.decode("")
        val rating12Value = ESCountryContentAdvisoryProvider.decode("")
        val rating14Value = ESCountryContentAdvisoryProvider.decode("")
        val rating16Value = ESCountryContentAdvisoryProvider.decode("")
        val rating18Value = ESCountryContentAdvisoryProvider.decode("")

        val advisoryDiscrimination = ESCountryContentAdvisoryProvider.decode("")
        val advisoryDrugsAlcohol = ESCountryContentAdvisoryProvider.decode("")
        val advisoryCourseLanguage = ESCountryContentAdvisoryProvider.decode("")
        val advisoryFear = ESCountryContentAdvisoryProvider.decode("")
        val advisorySex = ESCountryContentAdvisoryProvider.decode("")
        val advisoryViolence = ESCountryContentAdvisoryProvider.decode("")
    }
}
