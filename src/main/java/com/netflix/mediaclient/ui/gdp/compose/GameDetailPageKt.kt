/*
 * Lays out a game detail page as one vertically scrolling column, in two arrangements chosen by
 * the device's current orientation. GameDetailPage reads the configuration, creates one
 * ScrollState keyed to the orientation, and hands its inputs, that state and the modifier to the
 * portrait or landscape composable. The landscape layout gives the play and install actions,
 * notice, synopsis and modes to the landscape billboard. The portrait layout draws those as
 * separate sections under a smaller billboard. Both then stack the media carousel, related games
 * row and more-details block, with tagged spacers between them, and the preview fills every input
 * with sample values.
 */
package com.netflix.mediaclient.ui.gdp.compose

import android.content.res.Configuration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.gdp.compose.components.CallToActions
import com.netflix.mediaclient.ui.gdp.compose.components.GameMotionBillboardLandscape
import com.netflix.mediaclient.ui.gdp.compose.components.GameMotionBillboardPortrait
import com.netflix.mediaclient.ui.gdp.compose.components.MediaCarousel
import com.netflix.mediaclient.ui.gdp.compose.components.Modes
import com.netflix.mediaclient.ui.gdp.compose.components.MoreGameDetails
import com.netflix.mediaclient.ui.gdp.compose.components.RelatedGamesRow
import com.netflix.mediaclient.ui.gdp.compose.components.Synopsis
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation
import com.netflix.mediaclient.ui.gdp.viewmodel.MoreGameDetailsData
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryIcon
import com.netflix.mediaclient.util.TestTags
import theme.ThemeColorResolver

/**
 * Tag string for the marker spacer after the media carousel; both layouts use the same tag, so a
 * test finds it in either orientation.
 */
private val mediaCarouselSpacerTag: String = decodeString("")

/**
 * Sample image value in the preview, reused for every similar game, the more-details data and the
 * currency argument.
 */
private val previewPlaceholder: String = decodeString("")

private val relatedGamesSpacerTag: String = decodeString("")

private val previewDetailsNote: String = decodeString("")

private val previewDetailsExtra: String = decodeString("")

private val previewSecondMediaUrl: String = decodeString("")

private val previewDetailsValue: String = decodeString("")

private val previewSecondTag: String = decodeString("")

private val previewDetailsInfo: String = decodeString("")

private val previewDetailsListItem: String = decodeString("")

private val previewThirdGameTitle: String = decodeString("")

private val bottomSpacerTag: String = decodeString("")

private val previewSecondMode: String = decodeString("")

private val previewPrice: String = decodeString("")

/**
 * Tags on the root columns let a test tell which orientation's layout was composed.
 */
private val portraitColumnTag: String = decodeString("")

private val landscapeColumnTag: String = decodeString("")

private val previewGameTitle: String = decodeString("")

private val previewMode: String = decodeString("")

private val moreDetailsSpacerTag: String = decodeString("")

private val previewSecondGameTitle: String = decodeString("")

private val previewDetailsFooter: String = decodeString("")

private val previewHeading: String = decodeString("")

private val previewTag: String = decodeString("")

private val previewDetailsLabel: String = decodeString("")

private val previewSynopsis: String = decodeString("")

/**
 * Message for the error thrown when the orientation is neither portrait nor landscape.
 */
private val unsupportedOrientationMessage: String = decodeString("")

private val previewCoverArt: String = decodeString("")

private val previewMediaUrl: String = decodeString("")

private val previewNotice: String = decodeString("")

/**
 * Entry point that only dispatches on orientation; callers don't need to know which layout is
 * shown, and a rotation recomposes into the other layout with its own scroll position.
 */
@Composable
fun GameDetailPage(
    title: String,
    description: String,
    storyArt: String,
    coverArt: String,
    price: String?,
    currency: String?,
    isFree: Boolean,
    onPlay: () -> Unit,
    onInstall: () -> Unit,
    notice: String,
    synopsis: String,
    modes: List<String>?,
    orientation: GameOrientation,
    mediaUrls: List<String>,
    similarGames: List<SimilarGame>,
    onSimilarGameClick: (SimilarGame) -> Unit,
    advisor: ContentAdvisory,
    pageTitle: String?,
    gameDetails: MoreGameDetailsData,
    onMoreDetailsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Reading LocalConfiguration here makes this composable recompose when the configuration
    // changes, which is what lets the branch below switch layouts on rotation.
    val configuration = LocalConfiguration.current
    // A fresh scroll position is created whenever the device orientation changes
    val scrollState = remember(configuration.orientation) { ScrollState(0) }
    // Only the two platform constants are handled, so Configuration.ORIENTATION_UNDEFINED or any
    // other value throws IllegalStateException during composition and no page is drawn.
    when (configuration.orientation) {
        // Arguments are forwarded by position, so any change to the order of parameters in the
        // portrait or landscape signature must be matched here.
        Configuration.ORIENTATION_PORTRAIT -> GameDetailPagePortrait(
            title,
            storyArt,
            coverArt,
            price,
            currency,
            isFree,
            onPlay,
            onInstall,
            notice,
            synopsis,
            modes,
            orientation,
            mediaUrls,
            similarGames,
            onSimilarGameClick,
            advisor,
            pageTitle,
            gameDetails,
            onMoreDetailsClick,
            scrollState,
            modifier
        )
        // Takes the same scroll state and modifier as the portrait branch, so both layouts scroll
        // and are styled the same way.
        Configuration.ORIENTATION_LANDSCAPE -> GameDetailPageLandscape(
            title,
            storyArt,
            coverArt,
            price,
            currency,
            isFree,
            onPlay,
            onInstall,
            notice,
            synopsis,
            modes,
            orientation,
            mediaUrls,
            similarGames,
            onSimilarGameClick,
            advisor,
            pageTitle,
            gameDetails,
            onMoreDetailsClick,
            scrollState,
            modifier
        )
        else -> error(unsupportedOrientationMessage)
    }
}

/**
 * Wide layout in which the billboard takes the actions, notice, synopsis and modes itself, leaving
 * only the shared lower sections in the column.
 */
@Composable
fun GameDetailPageLandscape(
    title: String,
    description: String,
    storyArt: String,
    coverArt: String?,
    price: String?,
    isFree: Boolean,
    onPlay: () -> Unit,
    onInstall: () -> Unit,
    notice: String,
    synopsis: String,
    modes: List<String>?,
    orientation: GameOrientation,
    mediaUrls: List<String>,
    similarGames: List<SimilarGame>,
    onSimilarGameClick: (SimilarGame) -> Unit,
    advisor: ContentAdvisory,
    pageTitle: String?,
    gameDetails: MoreGameDetailsData,
    onMoreDetailsClick: () -> Unit,
    scrollState: ScrollState,
    modifier: Modifier = Modifier
) {
    // Modifier order matters: the background comes before verticalScroll, so it fills the fixed
    // viewport while the content scrolls over it, and the caller's modifier is applied first so it
    // wraps all of this.
    Column(
        modifier = TestTags.withTestTag(
            modifier
                .fillMaxSize()
                .background(ThemeColorResolver.resolve(Token.Color.pageBackground.value, currentComposer))
                .verticalScroll(scrollState),
            landscapeColumnTag
        )
    ) {
        // This billboard takes fourteen inputs, including both callbacks, unlike the portrait one,
        // which has no action or synopsis inputs.
        GameMotionBillboardLandscape(
            title,
            description,
            storyArt,
            coverArt,
            price,
            isFree,
            advisor,
            pageTitle,
            onMoreDetailsClick,
            onPlay,
            onInstall,
            notice,
            synopsis,
            modes
        )
        // The game's own orientation goes to the carousel; it is separate from the device
        // orientation that chose this layout.
        MediaCarousel(orientation, mediaUrls)
        // A zero-height spacer takes no space and exists only as a tagged marker between sections.
        Spacer(TestTags.withTestTag(Modifier.height(0.dp), mediaCarouselSpacerTag))
        RelatedGamesRow(similarGames, onSimilarGameClick)
        Spacer(TestTags.withTestTag(Modifier.height(0.dp), relatedGamesSpacerTag))
        MoreGameDetails(gameDetails)
        Spacer(TestTags.withTestTag(Modifier.height(0.dp), moreDetailsSpacerTag))
        // The only spacer with height; it leaves 32dp of room after the last section so it is not
        // flush with the bottom edge when scrolled to the end.
        Spacer(TestTags.withTestTag(Modifier.height(32.dp), bottomSpacerTag))
    }
}

/**
 * Tall layout: a compact billboard with the title, art, price and advisory, then actions, synopsis
 * and modes as their own rows above the shared sections.
 */
@Composable
fun GameDetailPagePortrait(
    title: String,
    description: String,
    storyArt: String,
    coverArt: String?,
    price: String?,
    isFree: Boolean,
    onPlay: () -> Unit,
    onInstall: () -> Unit,
    notice: String,
    synopsis: String,
    modes: List<String>?,
    orientation: GameOrientation,
    mediaUrls: List<String>,
    similarGames: List<SimilarGame>,
    onSimilarGameClick: (SimilarGame) -> Unit,
    advisor: ContentAdvisory,
    pageTitle: String?,
    gameDetails: MoreGameDetailsData,
    onMoreDetailsClick: () -> Unit,
    scrollState: ScrollState,
    modifier: Modifier = Modifier
) {
    // Same modifier chain as the landscape column, with a different tag, so the background and
    // scrolling behave the same in both orientations.
    Column(
        modifier = TestTags.withTestTag(
            modifier
                .fillMaxSize()
                .background(ThemeColorResolver.resolve(Token.Color.pageBackground.value, currentComposer))
                .verticalScroll(scrollState),
            portraitColumnTag
        )
    ) {
        // Only the more-details callback reaches the billboard here; play and install go to
        // CallToActions below.
        GameMotionBillboardPortrait(
            title,
            description,
            storyArt,
            coverArt,
            price,
            isFree,
            advisor,
            pageTitle,
            onMoreDetailsClick
        )
        // isFree goes to CallToActions along with both handlers, which decide what the action row
        // offers.
        CallToActions(isFree, onPlay, onInstall)
        Synopsis(synopsis, notice)
        Modes(modes)
        // From the carousel down, the order and tags match the landscape layout, so shared tests
        // can go through these sections the same way.
        MediaCarousel(orientation, mediaUrls)
        Spacer(TestTags.withTestTag(Modifier.height(0.dp), mediaCarouselSpacerTag))
        RelatedGamesRow(similarGames, onSimilarGameClick)
        Spacer(TestTags.withTestTag(Modifier.height(0.dp), relatedGamesSpacerTag))
        MoreGameDetails(gameDetails)
        Spacer(TestTags.withTestTag(Modifier.height(0.dp), moreDetailsSpacerTag))
        Spacer(TestTags.withTestTag(Modifier.height(32.dp), bottomSpacerTag))
    }
}

/**
 * Sample render with fixed data; GameDetailPage still picks the layout from the device orientation
 * the preview runs with.
 */
@Composable
fun GameDetailPagePreview() {
    // The cyan box sits behind the page, and the page's black modifier background is drawn under
    // its own themed background.
    Box(modifier = Modifier.fillMaxSize().background(Color.Cyan)) {
        val modes = listOf(previewMode, previewSecondMode)
        val mediaUrls = listOf(previewMediaUrl, previewSecondMediaUrl)
        // Ids 1, 2 and 3 give each sample game a distinct id, though all three share one image
        // value and have their last three fields blank.
        val similarGames = listOf(
            SimilarGame(1, previewGameTitle, previewPlaceholder, "", "", ""),
            SimilarGame(2, previewSecondGameTitle, previewPlaceholder, "", "", ""),
            SimilarGame(3, previewThirdGameTitle, previewPlaceholder, "", "", "")
        )
        val detailModes = listOf(previewMode, previewSecondMode)
        val detailTags = listOf(previewTag, previewSecondTag)
        val detailItems = listOf(previewDetailsListItem)
        // Placeholder advisory with blank text, no icons and the ACB board, embedded in the
        // more-details data.
        val detailsAdvisory = ContentAdvisory(
            "", "", "", "", emptyList<ContentAdvisoryIcon>(), "", AdvisoryBoard.ACB,
            "", "", "", "", "", null, 0f, 0f, "", ""
        )
        // Literal sample values in the order MoreGameDetailsData declares them, including the
        // numbers 4, 1 and 2021 and a false flag.
        val gameDetails = MoreGameDetailsData(
            previewPlaceholder,
            previewDetailsLabel,
            detailItems,
            previewDetailsValue,
            detailsAdvisory,
            previewHeading,
            detailModes,
            4,
            1,
            previewDetailsInfo,
            previewDetailsExtra,
            detailTags,
            false,
            previewDetailsNote,
            previewDetailsFooter,
            2021
        )
        // A second advisory built the same way as detailsAdvisory; this one is the page-level
        // advisor passed to the billboard.
        val advisor = ContentAdvisory(
            "", "", "", "", emptyList<ContentAdvisoryIcon>(), "", AdvisoryBoard.ACB,
            "", "", "", "", "", null, 0f, 0f, "", ""
        )
        // Positional call that supplies blank title, description and story art, true for isFree,
        // no-op lambdas for every callback, and LANDSCAPE as the game's orientation.
        GameDetailPage(
            "",
            "",
            "",
            previewCoverArt,
            previewPrice,
            previewPlaceholder,
            true,
            {},
            {},
            previewNotice,
            previewSynopsis,
            modes,
            GameOrientation.LANDSCAPE,
            mediaUrls,
            similarGames,
            {},
            advisor,
            previewHeading,
            gameDetails,
            {},
            Modifier.background(Color.Black)
        )
    }
}
