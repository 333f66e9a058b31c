package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

class ZACountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.ZA

    // The build ships no rating or advisory icons for this board: the text lines show instead.
    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? = null
}
