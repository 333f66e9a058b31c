/*
 * Holds one title's content advisory and rating data as an immutable value that acts as both
 * RatingDetails and Advisory, so the same object can be passed to the rating-icon lookups in
 * ContentAdvisoryProvider, which choose a provider from advisoryBoard. Nullable fields stay null
 * when absent, while duration and delay are always non-null Floats. The generated data-class
 * toString is replaced by one that joins each field to a label held in the companion object.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Equality, hashCode and copy come from the constructor, so all seventeen properties take part;
 * icons is compared as a list, and each ContentAdvisoryIcon by its own data-class equality.
 */
data class ContentAdvisory(
    val i18nRating: String?,
    val i18nAdvisories: String?,
    val broadcastReleaseDate: String?,
    val broadcastDistributorName: String?,
    val icons: List<ContentAdvisoryIcon>?,
    val certSystemConfirmationId: String?,
    override val advisoryBoard: AdvisoryBoard?,
    override val ratingLevel: String?,
    override val ratingValue: String?,
    override val ratingId: String?,
    override val ratingDescription: String?,
    override val ratingShortDescription: String?,
    override val type: Advisory.Type?,
    override val duration: Float,
    override val delay: Float,
    override val message: String?,
    override val secondaryMessage: String?
) : RatingDetails, Advisory {
    override fun toString(): String {
        // String concatenation renders null fields as the text "null", and icons goes through
        // List.toString, which calls ContentAdvisoryIcon.toString for each element; the closing
        // ')' ends the output.
        return toStringPrefix + i18nRating +
            i18nAdvisoriesLabel + i18nAdvisories +
            broadcastReleaseDateLabel + broadcastReleaseDate +
            broadcastDistributorNameLabel + broadcastDistributorName +
            iconsLabel + icons +
            certSystemConfirmationIdLabel + certSystemConfirmationId +
            advisoryBoardLabel + advisoryBoard +
            ratingLevelLabel + ratingLevel +
            ratingValueLabel + ratingValue +
            ratingIdLabel + ratingId +
            ratingDescriptionLabel + ratingDescription +
            ratingShortDescriptionLabel + ratingShortDescription +
            typeLabel + type +
            durationLabel + duration +
            delayLabel + delay +
            messageLabel + message +
            secondaryMessageLabel + secondaryMessage +
            ')'
    }

    override fun getData(jsonElem: JsonElement?): JsonObject {
        throw NotImplementedError(notImplementedMessage)
    }

    /**
     * Each label is decoded once, when the companion object is first initialised, rather than on
     * every toString call, and every label comes from the same decode routine in
     * ESCountryContentAdvisoryProvider.
     */
    companion object {
        private val toStringPrefix = ESCountryContentAdvisoryProvider.decode("")
        private val iconsLabel = ESCountryContentAdvisoryProvider.decode("")
        private val ratingShortDescriptionLabel = ESCountryContentAdvisoryProvider.decode("")
        private val ratingDescriptionLabel = ESCountryContentAdvisoryProvider.decode("")
        private val ratingIdLabel = ESCountryContentAdvisoryProvider.decode("")
        private val delayLabel = ESCountryContentAdvisoryProvider.decode("")
        private val durationLabel = ESCountryContentAdvisoryProvider.decode("")
        private val typeLabel = ESCountryContentAdvisoryProvider.decode("")
        private val secondaryMessageLabel = ESCountryContentAdvisoryProvider.decode("")
        private val messageLabel = ESCountryContentAdvisoryProvider.decode("")
        private val i18nAdvisoriesLabel = ESCountryContentAdvisoryProvider.decode("")
        private val broadcastDistributorNameLabel = ESCountryContentAdvisoryProvider.decode("")
        private val broadcastReleaseDateLabel = ESCountryContentAdvisoryProvider.decode("")
        private val certSystemConfirmationIdLabel = ESCountryContentAdvisoryProvider.decode("")
        private val advisoryBoardLabel = ESCountryContentAdvisoryProvider.decode("")
        private val ratingLevelLabel = ESCountryContentAdvisoryProvider.decode("")
        private val ratingValueLabel = ESCountryContentAdvisoryProvider.decode("")
        private val notImplementedMessage = ESCountryContentAdvisoryProvider.decode("")
    }

}
