package com.netflix.mediaclient.ui.gdp.viewmodel

import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory

data class MoreGameDetailsData(
    val boxArtUrl: String?,
    val ratingDescription: String?,
    val advisories: List<String>,
    val i18nRating: String?,
    val advisory: ContentAdvisory,
    val ratingShortDescription: String?,
    val modes: List<String>?,
    val rating: Int?,
    val ratingCount: Int,
    val subtitle: String?,
    val genre: String?,
    val tags: List<String>?,
    val flag: Boolean?,
    val downloadLabel: String?,
    val trailerUrl: String?,
    val downloadSize: Int?,
)
