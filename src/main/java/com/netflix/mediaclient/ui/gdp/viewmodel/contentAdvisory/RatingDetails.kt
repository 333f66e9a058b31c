package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

interface RatingDetails {
    val advisoryBoard: AdvisoryBoard?
    val ratingLevel: String?
    val ratingValue: String?
    val ratingId: String?
    val ratingDescription: String?
    val ratingShortDescription: String?
}
