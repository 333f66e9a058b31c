package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenu
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticeLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.OfflineNoticeLandscape
import kotlinx.coroutines.flow.StateFlow
import unnamed.DiscoveryCta

/** Portrait version of the main Discovery home page: the game's call to action above the page's sections. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoveryHomePortrait(
    internetState: StateFlow<InternetState>,
    discoveryViewState: StateFlow<DiscoveryViewState>,
    gameBoxArtState: StateFlow<CurrentGame>,
    gameLogoState: StateFlow<String?>,
    @StringRes buttonTextId: Int,
    @StringRes buttonTextResumeId: Int,
    profileState: StateFlow<UserProfile?>,
    fragmentEventHandler: DiscoveryMenuFragmentEventHandler,
    aboutGame: LiveData<MenuAboutGame>,
    xpAchievementsEnabled: Boolean,
    achievementsCount: LiveData<AchievementCount>,
    modifier: Modifier = Modifier,
    gradientColors: List<Color> = emptyList(),
) {
    val viewState by discoveryViewState.collectAsStateWithLifecycle()
    val internet by internetState.collectAsStateWithLifecycle()
    val game by gameBoxArtState.collectAsStateWithLifecycle()
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    var showMenu by remember { mutableStateOf(false) }

    Scaffold(
        modifier = modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            DiscoveryToolbarLandscape(
                userProfile = profileState,
                title = gameLogoState,
                scrollBehavior = scrollBehavior,
                onMenuClick = { showMenu = true },
            )
        },
        containerColor = Color.Transparent,
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            DiscoveryCta(
                title = game.title,
                ctaResId = buttonTextId,
                showAll = xpAchievementsEnabled,
                buttons = game.buttons,
                achievements = achievementsCount,
                eventHandler = fragmentEventHandler,
                modifier = Modifier.fillMaxWidth(),
            )
            when {
                internet == InternetState.OFFLINE -> OfflineNoticeLandscape()
                viewState.pageLoadingState == LoadingState.ERROR && viewState.data == null -> ErrorNoticeLandscape()
                else -> DiscoveryDeppPage(
                    state = viewState,
                    eventHandler = fragmentEventHandler,
                    modifier = Modifier.weight(1f),
                    gradientColor = gradientColors,
                )
            }
        }
        if (showMenu) {
            BottomMenu(
                userProfile = profileState,
                eventHandler = fragmentEventHandler,
                aboutGame = aboutGame,
                onDismissed = { showMenu = false },
            )
        }
    }
}
