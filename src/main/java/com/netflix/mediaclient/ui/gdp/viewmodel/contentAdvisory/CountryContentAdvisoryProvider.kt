package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

interface CountryContentAdvisoryProvider {
    /**
     * Provide a drawable that shows the viewer rating for a particular title.
     */
    fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean = false): Int?

    /**
     * Provides a drawable for an advisory icon given by the id of a [ContentAdvisoryIcon].
     */
    fun getAdvisoryIconResource(context: Context, id: String): Int?
}
