/*
 * Layers the blocked-players screen over a blurred portrait backdrop from the app's assets, both
 * full-size, with state taken from the activity's view model.
 */
package com.netflix.games.social

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.compose.ui.ScreenContent.ScreenWithState
import com.netflix.imageloader.ImageContent

class BlockedPlayersBody(val activity: BlockedPlayersActivity) {
    @Composable
    fun render() {
        Box(modifier = Modifier.fillMaxSize()) {
            // FillBounds stretches the backdrop to the box, ignoring its aspect ratio.
            ImageContent(
                url = "file:///android_asset/BlurredBoxShot_Portrait.jpg",
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
            // Declared after the image, so the Box draws it on top.
            ScreenWithState(activity.blockedPlayersViewModel, modifier = Modifier.fillMaxSize())
        }
    }
}
