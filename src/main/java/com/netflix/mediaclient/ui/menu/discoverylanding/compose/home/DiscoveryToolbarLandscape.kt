package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.imageloader.ImageContent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.StateFlow

// The page's title (the games logo's image), and the player's profile, which opens the menu.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoveryToolbarLandscape(
    userProfile: StateFlow<UserProfile?>,
    title: StateFlow<String?>,
    scrollBehavior: TopAppBarScrollBehavior,
    onMenuClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val profile by userProfile.collectAsStateWithLifecycle()
    val logoUrl by title.collectAsStateWithLifecycle()
    TopAppBar(
        title = { logoUrl?.takeIf { it.isNotBlank() }?.let { ImageContent(it, null, Modifier.height(32.dp), ContentScale.Fit) } },
        actions = {
            TextButton(onClick = onMenuClick) {
                val avatarUrl = profile?.avatarUrl
                if (avatarUrl.isNullOrEmpty()) {
                    Text(profile?.profileName ?: "")
                } else {
                    ImageContent(avatarUrl, profile?.profileName, Modifier.size(32.dp), ContentScale.Crop)
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
        scrollBehavior = scrollBehavior,
        modifier = modifier,
    )
}
