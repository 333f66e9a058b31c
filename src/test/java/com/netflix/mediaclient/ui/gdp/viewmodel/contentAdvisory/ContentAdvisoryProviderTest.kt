package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContentAdvisoryProviderTest {

    @Test
    fun eachBoardIsAnsweredByItsCountryProvider() {
        val expected = mapOf(
            AdvisoryBoard.KMRB to KOCountryContentAdvisoryProvider::class,
            AdvisoryBoard.NICAM to NLCountryContentAdvisoryProvider::class,
            AdvisoryBoard.BRAZIL to BRCountryContentAdvisoryProvider::class,
            AdvisoryBoard.BBFC to UKCountryContentAdvisoryProvider::class,
            AdvisoryBoard.ES to ESCountryContentAdvisoryProvider::class,
            AdvisoryBoard.ZA to ZACountryContentAdvisoryProvider::class,
            AdvisoryBoard.PEGI to PEGIContentAdvisoryProvider::class,
            AdvisoryBoard.GRAC to GRACContentAdvisoryProvider::class,
            AdvisoryBoard.GRAC_18 to GRACContentAdvisoryProvider::class,
            AdvisoryBoard.GRAC_19 to GRACContentAdvisoryProvider::class,
            AdvisoryBoard.BR_PLAY to BRPLAYContentAdvisoryProvider::class,
            AdvisoryBoard.ESRB to ESRBContentAdvisoryProvider::class,
            AdvisoryBoard.IARC to IARCContentAdvisoryProvider::class,
            AdvisoryBoard.KFCB to KenyaCountryContentAdvisoryProvider::class,
            AdvisoryBoard.USK to USKContentAdvisoryProvider::class,
            AdvisoryBoard.ACB to ACBContentAdvisoryProvider::class,
            AdvisoryBoard.NZ to NZCountryContentAdvisoryProvider::class,
        )
        assertEquals(AdvisoryBoard.entries.toSet(), expected.keys)
        expected.forEach { (board, type) ->
            val provider = ContentAdvisoryProvider.getProvider(board)
            assertEquals(board.name, type, provider::class)
            // A board keeps the provider it got first.
            assertSame(provider, ContentAdvisoryProvider.getProvider(board))
        }
    }

    @Test
    fun serverBoardNamesAndUnknownBoards() {
        assertEquals(AdvisoryBoard.GRAC_18, AdvisoryBoard.getAdvisoryBoard(" grac-18 "))
        assertEquals(AdvisoryBoard.BR_PLAY, AdvisoryBoard.getAdvisoryBoard("br play"))
        assertEquals(AdvisoryBoard.BBFC, AdvisoryBoard.getAdvisoryBoard("BBFC"))
        assertNull(AdvisoryBoard.getAdvisoryBoard("MPAA"))

        // A rating without a known board falls to the two-line provider, which draws no icon.
        val context = RuntimeEnvironment.getApplication()
        val unknown = ContentAdvisory(null, null, null, null, null, null, null, "13", "13", "13", null, null, null, 0f, 0f, null, null)
        assertEquals(TwoLineContentAdvisoryProvider::class, ContentAdvisoryProvider.getProvider(null)::class)
        assertNull(ContentAdvisoryProvider.getRatingIconResource(context, unknown))
        // South Africa's board ships no icons: its text lines show instead.
        assertNull(ContentAdvisoryProvider.getRatingIconResource(context, unknown.copy(advisoryBoard = AdvisoryBoard.ZA)))
        assertNull(ContentAdvisoryProvider.getAdvisoryIconResource(context, AdvisoryBoard.ZA, "v"))
    }
}
