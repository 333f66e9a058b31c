/*
 * Satisfies CountryContentAdvisoryProvider without any icons: both lookups return null whatever
 * the context, id or rating, so a caller never gets a drawable from it. Its companion still
 * decodes three strings through initStrings when the class is initialized.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

class TwoLineContentAdvisoryProvider : CountryContentAdvisoryProvider {
    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? = null

    companion object {
        private lateinit var contextParamName: String
        private lateinit var idParamName: String
        private lateinit var ratingDetailsParamName: String

        // Fills in the encoded string constants; the decode order is kept as is.
        @JvmStatic
        fun initStrings(preInit: Boolean) {
            // A true preInit repeats the decode pass, and the later assignments below are the ones
            // kept.
            if (preInit) {
                initStrings(false)
            }
            contextParamName = ESCountryContentAdvisoryProvider.decode("")
            ratingDetailsParamName = ESCountryContentAdvisoryProvider.decode("")
            idParamName = ESCountryContentAdvisoryProvider.decode("")
        }

        init {
            initStrings(false)
        }
    }
}
