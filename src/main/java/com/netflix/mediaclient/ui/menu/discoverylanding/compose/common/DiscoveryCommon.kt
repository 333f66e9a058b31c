package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The page's frame when there are no server sections to show: the content, with a notice over it.
@Composable
fun EmptyDeppContentScaffold(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
    overlayContent: @Composable BoxScope.() -> Unit,
) {
    Box(modifier.fillMaxSize()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) { content() }
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) { overlayContent() }
    }
}

@Composable
fun OfflineNoticeLandscape(modifier: Modifier = Modifier) {
    Notice("You're offline. Connect to the internet to see more games.", modifier)
}

@Composable
fun ErrorNoticeLandscape(modifier: Modifier = Modifier) {
    Notice("Something went wrong loading this page.", modifier)
}

@Composable
private fun Notice(text: String, modifier: Modifier) {
    Box(
        modifier
            .fillMaxWidth()
            .background(Color.Black.copy(alpha = 0.7f))
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = Color.White, style = MaterialTheme.typography.bodyMedium)
    }
}
