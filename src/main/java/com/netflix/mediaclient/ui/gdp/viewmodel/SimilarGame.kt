package com.netflix.mediaclient.ui.gdp.viewmodel

data class SimilarGame(
    val id: Int,
    val name: String,
    val boxArtUrl: String,
    val imageUrl: String,
    val caption: String,
    val sharedMetadataUUID: String?,
)
