package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.lifecycle.Observer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow
import themecolors.themeColor

/**
 * The discovery menu's sheet: the profile's settings and support rows, then the game's details.
 * Each row hands its event on and closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomMenu(
    userProfile: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    aboutGame: LiveData<MenuAboutGame>,
    onDismissed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val profile by userProfile.collectAsStateWithLifecycle()
    val game by observedValue(aboutGame)
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(onDismissRequest = onDismissed, modifier = modifier, sheetState = sheetState) {
        Column(Modifier.fillMaxWidth().background(themeColor(Token.Color.SheetBackground))) {
            val row = @Composable { label: String, icon: HawkinsIcon, event: Event ->
                ButtonFullForSheet(label, icon) {
                    eventHandler.handleEvent(event)
                    onDismissed()
                }
            }
            val handleLabel = if (profile?.fullHandle.isNullOrEmpty()) R.string.menu_create_game_handle_button else R.string.menu_manage_game_handle_button
            row(stringResource(handleLabel), HawkinsIcon.GameHandle, Event.OpenGameHandle)
            row(stringResource(R.string.g2g_discovery_switch_profile), HawkinsIcon.SwitchProfile, Event.OpenProfileSelector)
            row(stringResource(R.string.g2g_discovery_account), HawkinsIcon.Account, Event.OpenAccountSetting)
            row(stringResource(R.string.g2g_discovery_game_community_guidelines), HawkinsIcon.CommunityGuidelines, Event.OpenCommunityGuidelines)
            row(stringResource(R.string.g2g_discovery_help), HawkinsIcon.Help, Event.OpenHelp)
            row(stringResource(R.string.g2g_discovery_sign_out), HawkinsIcon.SignOut, Event.OpenSignOut)
            AboutGame(game)
        }
    }
}

/** The live data's latest value, observed while the caller is composed. */
@Composable
internal fun <T> observedValue(liveData: LiveData<T>): State<T?> =
    produceState(liveData.value, liveData) {
        val observer = Observer<T> { value = it }
        liveData.observeForever(observer)
        awaitDispose { liveData.removeObserver(observer) }
    }
