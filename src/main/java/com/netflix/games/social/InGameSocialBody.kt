/*
 * Renders just ErrorOverlay at full size for the in-game social view model, with no backdrop
 * image, unlike the other social bodies.
 */
package com.netflix.games.social

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.ui.ErrorOverlay

class InGameSocialBody(val activity: InGameSocialActivity) {
    @Composable
    fun render() {
        ErrorOverlay(activity.inGameSocialViewModel, modifier = Modifier.fillMaxSize())
    }
}
