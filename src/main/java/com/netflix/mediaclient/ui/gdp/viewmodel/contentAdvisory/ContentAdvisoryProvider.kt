/*
 * Routes each rating or advisory icon lookup to a CountryContentAdvisoryProvider chosen by
 * advisory board. Each board's provider is created on first use and reused afterwards. Both public
 * lookups go through getProvider, and a null board falls back to one shared
 * TwoLineContentAdvisoryProvider.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import java.util.LinkedHashMap
import java.util.Locale

object ContentAdvisoryProvider {
    private val twoLineProvider = TwoLineContentAdvisoryProvider()
    /**
     * getProvider fills this cache lazily and keeps at most one provider per board key, so GRAC,
     * GRAC_18 and GRAC_19 each get their own GRACContentAdvisoryProvider instance.
     */
    private val providersByBoard = LinkedHashMap<AdvisoryBoard, CountryContentAdvisoryProvider>()

    fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean = false): Int? =
        getProvider(ratingDetails.advisoryBoard).getRatingIconResource(context, ratingDetails, small)

    fun getAdvisoryIconResource(context: Context, board: AdvisoryBoard, iconId: String): Int? =
        getProvider(board).getAdvisoryIconResource(context, iconId.uppercase(Locale.US))

    fun getProvider(board: AdvisoryBoard?): CountryContentAdvisoryProvider {
        if (board == null) return twoLineProvider
        providersByBoard[board]?.let { return it }
        // This when is used as an expression with no else branch, so it must be exhaustive, and
        // adding an AdvisoryBoard constant requires a new branch here before the code compiles.
        val provider = when (board) {
            AdvisoryBoard.KMRB -> KOCountryContentAdvisoryProvider()
            AdvisoryBoard.NICAM -> NLCountryContentAdvisoryProvider()
            AdvisoryBoard.BRAZIL -> BRCountryContentAdvisoryProvider()
            AdvisoryBoard.BBFC -> UKCountryContentAdvisoryProvider()
            AdvisoryBoard.ES -> ESCountryContentAdvisoryProvider()
            AdvisoryBoard.ZA -> ZACountryContentAdvisoryProvider()
            AdvisoryBoard.PEGI -> PEGIContentAdvisoryProvider()
            AdvisoryBoard.GRAC -> GRACContentAdvisoryProvider()
            AdvisoryBoard.GRAC_18 -> GRACContentAdvisoryProvider()
            AdvisoryBoard.GRAC_19 -> GRACContentAdvisoryProvider()
            AdvisoryBoard.BR_PLAY -> BRPLAYContentAdvisoryProvider()
            AdvisoryBoard.ESRB -> ESRBContentAdvisoryProvider()
            AdvisoryBoard.IARC -> IARCContentAdvisoryProvider()
            AdvisoryBoard.KFCB -> KenyaCountryContentAdvisoryProvider()
            AdvisoryBoard.USK -> USKContentAdvisoryProvider()
            AdvisoryBoard.ACB -> ACBContentAdvisoryProvider()
            AdvisoryBoard.NZ -> NZCountryContentAdvisoryProvider()
        }
        providersByBoard[board] = provider
        return providersByBoard[board] ?: twoLineProvider
    }
}
