package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.text.Text
import com.netflix.hawkins.consumer.tokens.Token
import theme.ThemeColorResolver
import typography.TextStyles

/** The widest that a screen's content grows on a wide screen. */
val width_narrowed_content = 600.dp

private const val OFFLINE_TEXT = "No internet connection"

/** A screen that waits for its content: a progress indicator in the middle. */
@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** Tells the player that the screen cannot load while the device is offline. */
@Composable
fun OfflineHintFullScreen(modifier: Modifier = Modifier) {
    Text(text = OFFLINE_TEXT, modifier = modifier.padding(24.dp), color = Token.Color.TextSecondary, style = TextStyles.Body)
}

/** A banner at the bottom of [scope] that tells the player the device is offline. */
@Composable
fun AnimatedOfflineHint(scope: BoxScope, visible: Boolean, isHeightNarrowed: Boolean = false) {
    with(scope) {
        AnimatedVisibility(visible = visible, modifier = Modifier.align(Alignment.BottomCenter)) {
            Box(
                Modifier.fillMaxWidth()
                    .background(ThemeColorResolver.resolve(Token.Color.StatusBackground))
                    .padding(vertical = if (isHeightNarrowed) 4.dp else 12.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(text = OFFLINE_TEXT, style = TextStyles.Caption)
            }
        }
    }
}
