/*
 * Maps PEGI content descriptor ids and rating levels to drawable ids for their icons.
 * getAdvisoryIconResource matches the given id against seven descriptor ids, and
 * getRatingIconResource matches ratingDetails.ratingLevel against five age levels. Both return
 * null when nothing matches. All ids are lateinit companion fields that initStrings assigns
 * through ESCountryContentAdvisoryProvider.decode when the companion's init block runs.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class PEGIContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.PEGI

    override fun getAdvisoryIconResource(context: Context, id: String): Int? {
        // Compares by string equality in branch order, so any id equal to none of the seven
        // descriptor ids falls through to -1.
        val icon = when (id) {
            discriminationId -> R.drawable.ic_pegi_discrimination
            gamblingId -> R.drawable.ic_pegi_gambling
            drugsId -> R.drawable.ic_pegi_drugs
            fearId -> R.drawable.ic_pegi_fear
            languageId -> R.drawable.ic_pegi_language
            sexId -> R.drawable.ic_pegi_sex
            violenceId -> R.drawable.ic_pegi_violence
            else -> -1
        }
        // A -1 fails the check and becomes null, and a matched drawable id is returned as is.
        return if (icon > 0) icon else null
    }

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // This lookup keys on ratingLevel, not on ratingId as the New Zealand provider does, so a
        // PEGI badge is found only if RatingDetails carries a matching level.
        val icon = when (ratingDetails.ratingLevel) {
            rating12Id -> R.drawable.ic_pegi_12
            rating18Id -> R.drawable.ic_pegi_18
            rating16Id -> R.drawable.ic_pegi_16
            rating7Id -> R.drawable.ic_pegi_7
            rating3Id -> R.drawable.ic_pegi_3
            else -> -1
        }
        return if (icon > 0) icon else null
    }

    companion object {
        private lateinit var contextParamName: String
        private lateinit var discriminationId: String
        private lateinit var drugsId: String
        private lateinit var fearId: String
        private lateinit var gamblingId: String
        private lateinit var idParamName: String
        private lateinit var languageId: String
        private lateinit var ratingDetailsParamName: String
        private lateinit var rating12Id: String
        private lateinit var rating16Id: String
        private lateinit var rating18Id: String
        private lateinit var rating3Id: String
        private lateinit var rating7Id: String
        private lateinit var sexId: String
        private lateinit var violenceId: String

        // Fills in the encoded string constants; the decode order is kept as is.
        @JvmStatic
        fun initStrings(preInit: Boolean) {
            // With preInit true, the nested call decodes every field first and the assignments
            // below then overwrite them.
            if (preInit) {
                initStrings(false)
            }
            rating12Id = ESCountryContentAdvisoryProvider.decode("")
            languageId = ESCountryContentAdvisoryProvider.decode("")
            discriminationId = ESCountryContentAdvisoryProvider.decode("")
            rating7Id = ESCountryContentAdvisoryProvider.decode("")
            rating18Id = ESCountryContentAdvisoryProvider.decode("")
            idParamName = ESCountryContentAdvisoryProvider.decode("")
            fearId = ESCountryContentAdvisoryProvider.decode("")
            rating16Id = ESCountryContentAdvisoryProvider.decode("")
            rating3Id = ESCountryContentAdvisoryProvider.decode("")
            sexId = ESCountryContentAdvisoryProvider.decode("")
            ratingDetailsParamName = ESCountryContentAdvisoryProvider.decode("")
            violenceId = ESCountryContentAdvisoryProvider.decode("")
            gamblingId = ESCountryContentAdvisoryProvider.decode("")
            contextParamName = ESCountryContentAdvisoryProvider.decode("")
            drugsId = ESCountryContentAdvisoryProvider.decode("")
        }

        init {
            // Runs initStrings once at companion initialization so that both lookups see assigned
            // ids.
            initStrings(false)
        }
    }
}
