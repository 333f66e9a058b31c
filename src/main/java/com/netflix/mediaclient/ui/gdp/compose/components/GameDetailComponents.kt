package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.imageloader.ImageContent
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation
import com.netflix.mediaclient.ui.gdp.viewmodel.MoreGameDetailsData
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider
import com.netflix.nfgsdk.R

// The billboard beside the game's details, with its actions, text and modes (landscape).
@Composable
// The page hands the art, price and currency on in these places (see GameDetailPage).
fun GameMotionBillboardLandscape(
    title: String,
    storyArt: String,
    coverArt: String,
    price: String?,
    currency: String?,
    isFree: Boolean,
    advisor: ContentAdvisory,
    pageTitle: String?,
    onMoreDetailsClick: () -> Unit,
    onPlay: () -> Unit,
    onInstall: () -> Unit,
    notice: String,
    synopsis: String,
    modes: List<String>?,
) {
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        ImageContent(storyArt, title, Modifier.weight(1f).aspectRatio(16f / 9f), ContentScale.Crop)
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            BillboardDetails(title, coverArt, price, currency, advisor, pageTitle, onMoreDetailsClick)
            CallToActions(isFree, onPlay, onInstall)
            Synopsis(synopsis, notice)
            Modes(modes)
        }
    }
}

// The billboard above the game's details (portrait).
@Composable
fun GameMotionBillboardPortrait(
    title: String,
    storyArt: String,
    coverArt: String,
    price: String?,
    currency: String?,
    isFree: Boolean,
    advisor: ContentAdvisory,
    pageTitle: String?,
    onMoreDetailsClick: () -> Unit,
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ImageContent(storyArt, title, Modifier.fillMaxWidth().aspectRatio(9f / 16f), ContentScale.Crop)
        Box(Modifier.padding(horizontal = 16.dp)) {
            BillboardDetails(title, coverArt, price, currency, advisor, pageTitle, onMoreDetailsClick)
        }
    }
}

@Composable
private fun BillboardDetails(
    title: String,
    coverArt: String,
    price: String?,
    currency: String?,
    advisor: ContentAdvisory,
    pageTitle: String?,
    onMoreDetailsClick: () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        if (coverArt.isNotEmpty()) {
            ImageContent(coverArt, title, Modifier.size(64.dp), ContentScale.Crop)
        }
        Column {
            pageTitle?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
            Text(title, style = MaterialTheme.typography.titleLarge)
            price?.let { Text(listOfNotNull(it, currency).joinToString(" "), style = MaterialTheme.typography.bodySmall) }
        }
    }
    ContentAdvisoryRow(advisor, Modifier.clickable(onClick = onMoreDetailsClick))
}

// The rating icon the advisory's board provides for it, then the rating text and the advisories.
@Composable
private fun ContentAdvisoryRow(advisor: ContentAdvisory, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val ratingIcon = ContentAdvisoryProvider.getRatingIconResource(context, advisor, small = true)
    Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        ratingIcon?.let { Image(painterResource(it), advisor.i18nRating, Modifier.size(32.dp)) }
        if (ratingIcon == null) {
            (advisor.i18nRating ?: advisor.ratingShortDescription)?.let { Text(it, style = MaterialTheme.typography.labelLarge) }
        }
        advisor.advisoryBoard?.let { board ->
            advisor.icons.orEmpty().forEach { icon ->
                val iconRes = icon.iconId?.let { ContentAdvisoryProvider.getAdvisoryIconResource(context, board, it) }
                if (iconRes != null) {
                    Image(painterResource(iconRes), icon.text, Modifier.size(24.dp))
                } else {
                    icon.text?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
                }
            }
        }
        advisor.i18nAdvisories?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
    }
}

// Play when the game is free to play here, else install.
@Composable
fun CallToActions(isFree: Boolean, onPlay: () -> Unit, onInstall: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (isFree) {
            Button(onClick = onPlay, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.g2g_discovery_play_game_button))
            }
        } else {
            Button(onClick = onInstall, modifier = Modifier.weight(1f)) {
                Text("Install")
            }
        }
    }
}

@Composable
fun Synopsis(synopsis: String, notice: String) {
    Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (synopsis.isNotEmpty()) Text(synopsis, style = MaterialTheme.typography.bodyMedium)
        if (notice.isNotEmpty()) Text(notice, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
fun Modes(modes: List<String>?) {
    if (modes.isNullOrEmpty()) return
    Text(modes.joinToString(" · "), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.labelMedium)
}

// The game's screenshots, shaped as the game is played.
@Composable
fun MediaCarousel(orientation: GameOrientation, mediaUrls: List<String>) {
    if (mediaUrls.isEmpty()) return
    val ratio = if (orientation == GameOrientation.PORTRAIT) 9f / 16f else 16f / 9f
    val width = if (orientation == GameOrientation.PORTRAIT) 160.dp else 280.dp
    LazyRow(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(mediaUrls) { url ->
            ImageContent(url, null, Modifier.width(width).aspectRatio(ratio), ContentScale.Crop)
        }
    }
}

@Composable
fun RelatedGamesRow(similarGames: List<SimilarGame>, onSimilarGameClick: (SimilarGame) -> Unit) {
    if (similarGames.isEmpty()) return
    LazyRow(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(similarGames) { game ->
            Column(Modifier.width(120.dp).clickable { onSimilarGameClick(game) }) {
                ImageContent(game.boxArtUrl.ifEmpty { game.imageUrl }, game.name, Modifier.fillMaxWidth().aspectRatio(2f / 3f), ContentScale.Crop)
                Text(game.name, style = MaterialTheme.typography.labelMedium, maxLines = 1)
                if (game.caption.isNotEmpty()) Text(game.caption, style = MaterialTheme.typography.labelSmall, maxLines = 1)
            }
        }
    }
}

@Composable
fun MoreGameDetails(gameDetails: MoreGameDetailsData) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            gameDetails.boxArtUrl?.let { ImageContent(it, null, Modifier.size(48.dp, 72.dp), ContentScale.Crop) }
            ContentAdvisoryRow(gameDetails.advisory)
        }
        gameDetails.ratingShortDescription?.let { Text(it, style = MaterialTheme.typography.labelLarge) }
        gameDetails.advisories.forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
        gameDetails.genre?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        gameDetails.tags?.takeIf { it.isNotEmpty() }?.let { Text(it.joinToString(" · "), style = MaterialTheme.typography.bodySmall) }
        gameDetails.subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        gameDetails.rating?.let { Text("$it (${gameDetails.ratingCount})", style = MaterialTheme.typography.bodySmall) }
        gameDetails.downloadLabel?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}
