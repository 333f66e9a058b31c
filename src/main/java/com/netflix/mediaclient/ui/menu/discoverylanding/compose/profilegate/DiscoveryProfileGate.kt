package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.text.TextComposables
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.AboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.observedValue
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow
import typography.TextStyles

/** The gate before play, landscape: who is playing, with play and switch-profile buttons. */
@Composable
fun DiscoveryProfileGateLandscape(
    discoveryViewState: StateFlow<DiscoveryViewState>,
    profilesList: StateFlow<UserProfile?>,
    fragmentEventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    ProfileGate(profilesList, fragmentEventHandler, modifier)
}

/** The gate before play, portrait: as in landscape, with the game's details below. */
@Composable
fun DiscoveryProfileGatePortrait(
    discoveryViewState: StateFlow<DiscoveryViewState>,
    profilesList: StateFlow<UserProfile?>,
    networkInfoData: LiveData<MenuAboutGame>,
    fragmentEventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    val game by observedValue(networkInfoData)
    Column(modifier.fillMaxSize()) {
        ProfileGate(profilesList, fragmentEventHandler, Modifier.weight(1f))
        AboutGame(game)
    }
}

@Composable
private fun ProfileGate(
    profileState: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier,
) {
    val profile by profileState.collectAsStateWithLifecycle()
    Column(
        modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TextComposables.Text(text = profile?.profileName.orEmpty(), color = Token.Color.SectionTitle, style = TextStyles.Title)
        Spacer(Modifier.height(16.dp))
        Button(onClick = { eventHandler.handleEvent(Event.OpenContinueToPlay(expanded = true)) }) {
            Text(stringResource(R.string.g2g_discovery_play_game_button))
        }
        Spacer(Modifier.height(8.dp))
        OutlinedButton(onClick = { eventHandler.handleEvent(Event.OpenProfileSelector) }) {
            Text(stringResource(R.string.g2g_discovery_switch_profile))
        }
    }
}
