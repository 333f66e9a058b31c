package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import java.util.Locale

enum class AdvisoryBoard {
    KMRB,
    NICAM,
    BRAZIL,
    BBFC,
    ES,
    ZA,
    PEGI,
    GRAC,
    GRAC_18,
    GRAC_19,
    BR_PLAY,
    ESRB,
    IARC,
    KFCB,
    USK,
    ACB,
    NZ;

    companion object {
        // The board whose name the server gives, or null for a board this client does not know.
        fun getAdvisoryBoard(name: String): AdvisoryBoard? {
            val key = name.trim().uppercase(Locale.US).replace('-', '_').replace(' ', '_')
            return entries.firstOrNull { it.name == key }
        }
    }
}
