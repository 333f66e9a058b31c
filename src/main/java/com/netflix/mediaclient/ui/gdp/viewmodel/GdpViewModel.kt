/*
 * Loads one game's detail page and exposes its progress as a state flow: fetchGame marks the state
 * Loading, fetches the game from the discovery repository in a coroutine, then maps the query
 * result into GameDetailPageData. That mapping is done by mapPinotToGdpData, which builds content
 * advisories with toContentAdvisory and toAdvisoryBoard and fills missing fields with defaults.
 * The state ends as Success with the mapped data or as Fail with whatever the fetch or the mapping
 * threw.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryIcon
import app.ngp.graphql.PinotGameDetailPageQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import gamefragments.AdvisoryDetails
import gamefragments.RatingInfo
import gametypes.OrientationType

/**
 * sharedUuid is copied into the page data; sharedMetadataUuid goes into the page data and into
 * every SimilarGame.
 */
class GdpViewModel(
    private val discoveryRepo: DiscoveryRepo,
    private val gameId: Int,
    private val sharedUuid: String,
    private val sharedMetadataUuid: String?,
) : ViewModel() {

    // Mutable state flow that can be updated by the ViewModel
    private val mutableState = MutableStateFlow<Async<GameDetailPageData>>(Async.Uninitialized)
    /**
     * Exposed as a read-only StateFlow and starts as Uninitialized until fetchGame is called.
     */
    val state: StateFlow<Async<GameDetailPageData>> = mutableState
    // Function to fetch game details from Pinot data and then update MutableStateFlow with state change status
    fun fetchGame() {
        // Set state to Loading
        mutableState.value = Async.Loading()

        // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared; each
        // call starts its own coroutine, and whichever finishes last sets the final state.
        viewModelScope.launch {
            // Covers both the repository call and the mapping, so a throw from either ends up as
            // Fail, including the non-null assertion on the primary playback action.
            val game = kotlin.runCatching { mapPinotToGdpData(discoveryRepo.getGameDetails(gameId)) }

            // Update MutableStateFlow based on success or failure
            game.onSuccess { mappedGdpData ->
                mutableState.value = Async.Success(mappedGdpData)
            }
            game.onFailure { exception ->
                // Set state to Failure
                mutableState.value = Async.Fail(exception)
            }
        }
    }

        /**
         * Yields null when the details are null or carry no board name; otherwise the name is
         * passed to the AdvisoryBoard lookup.
         */
        private fun toAdvisoryBoard(advisoryBoardDetails: AdvisoryDetails?): AdvisoryBoard? =
            advisoryBoardDetails?.boardName()?.let { AdvisoryBoard.getAdvisoryBoard(it) }

        /**
         * Fills the positional ContentAdvisory constructor from the rating details; slots the
         * query does not supply get null, and the two float slots get 0.0f. The rating level is
         * stored as a string in the board slot.
         */
        private fun toContentAdvisory(ratingInfo: RatingInfo): ContentAdvisory {
            val advisoryDetails = ratingInfo.advisory.details
            val advisoryBoard = toAdvisoryBoard(advisoryDetails)
            val i18nRating = advisoryDetails?.i18nRating()
            val i18nRatingAdvice = advisoryDetails?.i18nRatingAdvice()
            val i18nRatingBoard = advisoryDetails?.ratingLevel()?.toString()
            val ratingDescription = advisoryDetails?.ratingDescription()
            val ratingShortDescription = advisoryDetails?.ratingShortDescription()
            // A null icon entry becomes an icon with two empty strings, and a missing icon list
            // becomes an empty list.
            val additionalContents = advisoryDetails?.icons()?.map {
                ContentAdvisoryIcon(
                it?.key() ?: "",
                it?.code()?.toString() ?: "",
            ) } ?: emptyList()
            return ContentAdvisory(
                ratingShortDescription,
                null,
                null,
                null,
                additionalContents,
                null,
                advisoryBoard,
                i18nRatingBoard,
                ratingDescription,
                null,
                i18nRating,
                i18nRatingAdvice,
                null,
                0.0f,
                0.0f,
                null,
                null
            )
        }

        /**
         * Prefers the icon texts whenever the icon list is non-empty, otherwise falls back to the
         * rating description; nulls are dropped. For example, icons with texts "Violence" and null
         * give ["Violence"], and no icons with description "Mild" give ["Mild"]. Icons whose texts
         * are all null give an empty list, with no fallback.
         */
        internal fun ContentAdvisory.getAdditionalValues(): List<String> =
            (
                    this.icons?.map { it?.text }
                        ?.takeIf { it.any() }
                        ?: this.ratingDescription?.let(::listOf)
                    )
                ?.filterNotNull()
                ?: emptyList()

        /**
         * Arguments are positional, so their order must match GameDetailPageData and
         * MoreGameDetailsData. Missing strings mostly default to "", and a null primary playback
         * action throws here.
         */
        private fun mapPinotToGdpData(game: PinotGameDetailPageQuery.Game): GameDetailPageData {
            // Both advisories are built separately from the same summary, giving equal content in
            // two distinct objects.
            val contentAdvisory = toContentAdvisory(game.details().summary())
            val moreDetailsAdvisory = toContentAdvisory(game.details().summary())
            // ratingCount defaults to 1. flagText becomes true or false only when it is exactly
            // that word; any other value, or a missing one, gives null.
            return GameDetailPageData(
                game.details().header().title?.titleText() ?: "",
                game.details().header().subtitle?.subtitleText() ?: "",
                game.details().media().image?.imageUrl() ?: "",
                game.details().summary().name ?: "",
                game.details().summary().logo.logoImage?.logoUrl(),
                game.details().info().background?.backgroundUrl() ?: "",
                game.details().info().video?.videoUrl() ?: "",
                when (game.details().info().orientation) {
                    // The gallery follows the orientation, and entries with a null URL are
                    // dropped.
                    OrientationType.PORTRAIT -> {
                        game.details().info().portraitImages?.mapNotNull { it.portraitUrl() } ?: listOf()
                    }
                    OrientationType.LANDSCAPE -> {
                        val landscapeImages =
                            game.details().info().landscapeImages
                        landscapeImages?.mapNotNull { it.landscapeUrl() } ?: listOf()
                    }
                    else -> {
                        // Any other orientation value gets an empty gallery.
                        listOf()
                    }
                },
                game.details().info().similarGames?.map {
                    // A missing similar game gets titleId -1 and empty strings.
                    SimilarGame(
                        it?.game()?.titleId ?: -1,
                        it?.game()?.name ?: "",
                        it?.game()?.boxArts?.firstOrNull()?.boxArtUrl() ?: "",
                        it?.artwork()?.image?.imageUrl() ?: "",
                        it?.game()?.caption ?: "",
                        sharedMetadataUuid
                    )
                } ?: listOf(),
                contentAdvisory,
                contentAdvisory.ratingShortDescription,
                MoreGameDetailsData(
                    game.details().summary().boxArts?.firstOrNull()?.boxArtUrl(),
                    game.details().summary().advisory.details?.ratingDescription(),
                    moreDetailsAdvisory.getAdditionalValues(),
                    moreDetailsAdvisory.i18nRating,
                    moreDetailsAdvisory,
                    moreDetailsAdvisory.ratingShortDescription,
                    game.details().info().extras?.badges(),
                    game.details().info().extras?.ratingValue(),
                    game.details().info().extras?.ratingCount() ?: 1,
                    game.details().info().extras?.subtitle(),
                    game.details().info().category,
                    game.details().info().labels,
                    (game.details().info().extras?.flagText() ?: "").toBooleanStrictOrNull(),
                    game.details().info().download?.downloadLabel(),
                    game.details().info().trailerUrl,
                    game.details().info().downloadSize
                ),
                game.details().playback().primaryAction!!.target(),
                when (game.details().info().orientation) {
                    // An orientation other than portrait or landscape is treated as landscape.
                    OrientationType.PORTRAIT -> {
                        GameOrientation.PORTRAIT
                    }
                    OrientationType.LANDSCAPE -> {
                        GameOrientation.LANDSCAPE
                    }
                    else -> GameOrientation.LANDSCAPE
                },
                sharedUuid,
                sharedMetadataUuid,
            )
        }
    /**
     * The three names are lateinit and are set by initStrings, which the companion's init block
     * calls once.
     */
    companion object {
        internal lateinit var sharedUuidParamName: String
        internal lateinit var discoveryRepoParamName: String
        internal lateinit var adviceParamName: String

        init {
            initStrings(false)
        }

        // Loads the decoded string constants; a true argument runs the load once more first.
        fun initStrings(reload: Boolean) {
            if (reload) { initStrings(false) }
            sharedUuidParamName = GameOrientation.decodeString("")
            discoveryRepoParamName = GameOrientation.decodeString("")
            adviceParamName = GameOrientation.decodeString("")
        }
    }
}
