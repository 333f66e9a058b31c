/*
 * Pairs an advisory icon's text with the iconId that providers resolve to a drawable; toString
 * joins both fields with labels decoded once.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

data class ContentAdvisoryIcon(
    val text: String?,
    val iconId: String?
) {
    override fun toString(): String {
        return toStringPrefix + text +
            iconIdLabel + iconId +
            ')'
    }

    companion object {
        private val toStringPrefix = ESCountryContentAdvisoryProvider.decode("")
        private val iconIdLabel = ESCountryContentAdvisoryProvider.decode("")
    }
}
