/*
 * Layers the friends-list screen, the imported display function under the alias FriendsListScreen,
 * over a blurred full-size portrait backdrop from the app's assets.
 */
package com.netflix.games.social

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.compose.ui.display as FriendsListScreen
import com.netflix.imageloader.ImageContent

class FriendsListBody(val activity: FriendsListActivity) {
    @Composable
    fun render() {
        Box(modifier = Modifier.fillMaxSize()) {
            ImageContent(
                url = "file:///android_asset/BlurredBoxShot_Portrait.jpg",
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
            // Declared after the image, so the Box draws it on top of the backdrop.
            FriendsListScreen(activity.friendsListViewModel, modifier = Modifier.fillMaxSize())
        }
    }
}
