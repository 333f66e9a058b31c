package com.netflix.mediaclient.ui.gdp.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Shown while the game's details load.
@Composable
fun GameDetailLoadingPage() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

// Shown when the game's details could not be loaded.
@Composable
fun GameDetailErrorPage() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text("This game's details could not be loaded.", style = MaterialTheme.typography.bodyLarge)
    }
}
