package com.netflix.mediaclient.ui.gdp.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import android.content.res.Configuration
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation
import com.netflix.mediaclient.ui.gdp.viewmodel.MoreGameDetailsData
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory

// The game detail page in the form GdpFragment calls it: back and share above the page itself.
@Composable
fun GameDetailPage(
    portraitUrl: String,
    landscapeUrl: String,
    gameIcon: String,
    gameTitle: String,
    gameSubTitle: String?,
    genreText: String?,
    isInstalled: Boolean,
    onInstallOrLaunchClick: () -> Unit,
    onShareClick: () -> Unit,
    synopsis: String,
    supplemental: String,
    gameModes: List<String>?,
    screenshots: List<String>,
    carouselItems: List<SimilarGame>,
    onCarouselItemClick: (SimilarGame) -> Unit,
    moreDetails: MoreGameDetailsData,
    orientation: GameOrientation,
    advisory: ContentAdvisory,
    certificationDescription: String?,
    onBackClicked: () -> Unit,
) {
    val portrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
    Column {
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = onBackClicked) { Text("Back") }
            TextButton(onClick = onShareClick) { Text("Share") }
        }
        GameDetailPage(
            gameTitle,
            gameSubTitle ?: "",
            if (portrait) portraitUrl else landscapeUrl,
            gameIcon,
            null,
            null,
            isInstalled,
            onInstallOrLaunchClick,
            onInstallOrLaunchClick,
            supplemental,
            synopsis,
            gameModes,
            orientation,
            screenshots,
            carouselItems,
            onCarouselItemClick,
            advisory,
            genreText ?: certificationDescription,
            moreDetails,
            {},
        )
    }
}
