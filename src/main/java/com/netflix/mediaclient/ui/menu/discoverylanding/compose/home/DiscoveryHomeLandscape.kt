/*
 * Draws the landscape Discovery home screen: a transparent Scaffold with a toolbar, a body that
 * switches between offline, error and normal layouts, and a bottom menu that the toolbar opens.
 * DiscoveryHomeLandscape collects only the view state and passes that snapshot down.
 * DiscoveryHomeContentLandscape collects the internet and current-game flows itself, so changes to
 * them recompose just the body. The menu's visibility is local Compose state, set by the toolbar's
 * click callback and cleared by the menu's dismiss callback. Two previews build the same screen
 * from fixed flows and LiveData, and differ only in the internet state they supply.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import com.netflix.nfgsdk.R
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.liveData

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.getFakeMenuABoutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenu
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.EmptyDeppContentScaffold
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticeLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.OfflineNoticeLandscape
import com.netflix.mediaclient.util.TestTags

import i2.LocalHawkinsTheme
import themecolors.resolveThemeColor
import themecolors.themeColor

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import previewdata.previewProfileData

import unnamed.DiscoveryCta

// Test tags used by the landscape home layout.
private val rootTag = decodeString("")
private val toolbarModifierTag = decodeString("")
private val contentModifierTag = decodeString("")
private val bottomMenuTag = decodeString("")
private val contentTag = decodeString("")
private val offlineNoticeTag = decodeString("")
private val errorNoticeTag = decodeString("")
private val deppPageTag = decodeString("")
/**
 * Used only by the two previews, as the game title given to CurrentGame.
 */
private val previewGameTitle = decodeString("")

/**
 * Landscape version of the main Discovery home page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoveryHomeLandscape(
    internetState: StateFlow<InternetState>,
    viewStateFlow: StateFlow<DiscoveryViewState>,
    currentGameState: StateFlow<CurrentGame>,
    title: StateFlow<String?>,
    @StringRes ctaResId: Int,
    showAll: Boolean,
    userProfile: StateFlow<UserProfile?>,
    achievements: LiveData<AchievementCount>,
    aboutGame: LiveData<MenuAboutGame>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // Collected with lifecycle awareness, so the flow is observed only while the lifecycle is at
    // least STARTED. Each new value recomposes this function and is passed to the body as a plain
    // snapshot.
    val viewState by viewStateFlow.collectAsStateWithLifecycle()
    // A pinned behavior never collapses the app bar. It still tracks how far the content has
    // scrolled, through the nestedScrollConnection that is attached to the Scaffold below.
    val scrollBehavior: TopAppBarScrollBehavior =
        TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    // Uses remember rather than rememberSaveable, so the flag resets to false when the activity is
    // recreated, for example on rotation, and the menu closes.
    var showMenu by remember { mutableStateOf(false) }

    // The caller's modifier is applied first, then fillMaxSize. This Box's BoxScope is also the
    // receiver that DiscoveryHomeContentLandscape needs, because the Scaffold content lambda does
    // not provide one.
    Box(
        modifier = modifier
            .fillMaxSize()
            .TestTags(rootTag)
    ) {
        // The container is transparent, so whatever background the caller set shows through. The
        // inner padding is ignored (`_ ->`), so the body is not pushed below the toolbar. The
        // normal layout applies its own fixed top offsets of 56dp and 76dp instead.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp)
                .background(color = Color.Transparent)
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                DiscoveryToolbarLandscape(
                    userProfile = userProfile,
                    title = title,
                    scrollBehavior = scrollBehavior,
                    onMenuClick = { showMenu = true },
                    modifier = Modifier.TestTags(toolbarModifierTag),
                )
            },
            containerColor = Color.Transparent
        ) { _ ->
            DiscoveryHomeContentLandscape(
                internetState,
                viewState,
                currentGameState,
                achievements,
                ctaResId,
                showAll,
                eventHandler,
                Modifier
                    .TestTags(contentModifierTag),
            )

            // The menu is composed after the body in the same content lambda, so it is drawn on
            // top of it. When showMenu turns false, the menu leaves composition entirely rather
            // than being hidden.
            if (showMenu) {
                BottomMenu(
                    userProfile = userProfile,
                    eventHandler = eventHandler,
                    aboutGame = aboutGame,
                    onDismissed = { showMenu = false },
                    modifier = Modifier
                        .TestTags(bottomMenuTag),
                )
            }
        }
    }
}

/**
 * Offline preview. Because the internet state is OFFLINE, the body takes its first branch whatever
 * the view state holds.
 */
@Preview
@Composable
fun DiscoveryHomeLandscapeOfflinePreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Cyan),
    ) {
        // Every input is a constant MutableStateFlow holding one value, so the screen never
        // changes after its first composition.
        val internetState: StateFlow<InternetState> = MutableStateFlow(InternetState.OFFLINE)
        val viewState: StateFlow<DiscoveryViewState> = MutableStateFlow(DiscoveryViewState())
        val currentGameState: StateFlow<CurrentGame> = MutableStateFlow(CurrentGame(previewGameTitle))
        val title: StateFlow<String?> = MutableStateFlow(null)
        // The liveData builder runs only while the LiveData has an active observer and emits its
        // single value then.
        val aboutGame: LiveData<MenuAboutGame> = liveData { emit(getFakeMenuABoutGame()) }
        val achievements: LiveData<AchievementCount> = liveData { emit(AchievementCount(1, 10)) }
        val userProfile: StateFlow<UserProfile?> = MutableStateFlow(UserProfileImpl(previewProfileData()))

        DiscoveryHomeLandscape(
            internetState = internetState,
            viewStateFlow = viewState,
            currentGameState = currentGameState,
            title = title,
            achievements = achievements,
            ctaResId = com.netflix.nfgsdk.R.string.g2g_discovery_play_game_button,
            showAll = true,
            userProfile = userProfile,
            aboutGame = aboutGame,
            eventHandler = FakeDiscoveryMenuFragmentEventHandler,
            modifier = Modifier.background(color = Color.Black)
        )
    }
}

/**
 * Online preview. Which of the two online branches renders depends on the default pageLoadingState
 * and data of DiscoveryViewState().
 */
@Preview
@Composable
fun DiscoveryHomeLandscapePreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Cyan),
    ) {
        val internetState: StateFlow<InternetState> = MutableStateFlow(InternetState.ONLINE)
        val viewState: StateFlow<DiscoveryViewState> = MutableStateFlow(DiscoveryViewState())
        val currentGameState: StateFlow<CurrentGame> = MutableStateFlow(CurrentGame(previewGameTitle))
        val title: StateFlow<String?> = MutableStateFlow(null)
        val aboutGame: LiveData<MenuAboutGame> = liveData { emit(getFakeMenuABoutGame()) }
        val achievements: LiveData<AchievementCount> = liveData { emit(AchievementCount(1, 10)) }
        val userProfile: StateFlow<UserProfile?> = MutableStateFlow(UserProfileImpl(previewProfileData()))

        DiscoveryHomeLandscape(
            internetState = internetState,
            viewStateFlow = viewState,
            currentGameState = currentGameState,
            title = title,
            achievements = achievements,
            ctaResId = com.netflix.nfgsdk.R.string.g2g_discovery_play_game_button,
            showAll = true,
            userProfile = userProfile,
            aboutGame = aboutGame,
            eventHandler = FakeDiscoveryMenuFragmentEventHandler,
            modifier = Modifier.background(color = Color.Black)
        )
    }
}

/**
 * The BoxScope receiver resolves to the root Box of DiscoveryHomeLandscape, so matchParentSize in
 * the normal branch sizes against that root Box. Branch order matters: OFFLINE is tested before
 * any view state, then an error with no data, and everything else gets the split layout.
 */
@Composable
fun BoxScope.DiscoveryHomeContentLandscape(
    internetFlow: StateFlow<InternetState>,
    viewState: DiscoveryViewState,
    currentGameFlow: StateFlow<CurrentGame>,
    achievements: LiveData<AchievementCount>,
    ctaResId: Int,
    showAll: Boolean,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // These are collected here rather than in the parent, so a change in connectivity or current
    // game recomposes only this body.
    val internetState = internetFlow.collectAsStateWithLifecycle()
    val currentGame = currentGameFlow.collectAsStateWithLifecycle()

    // Offline wins even when data has loaded. For example, OFFLINE with data present still shows
    // the half-width CTA plus the offline notice, not the DEPP page.
    if (internetState.value == InternetState.OFFLINE) {
        // The overlay notice is built on the same modifier this scaffold receives, so it carries
        // the caller's modifiers followed by its own tag.
        EmptyDeppContentScaffold(
            modifier = modifier,
            content = {
                DiscoveryCta(
                    title = currentGame.value.title,
                    ctaResId = ctaResId,
                    showAll = showAll,
                    buttons = currentGame.value.buttons,
                    achievements = achievements,
                    eventHandler = eventHandler,
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .TestTags(contentTag),
                )
            },
            overlayContent = {
                OfflineNoticeLandscape(
                    modifier = modifier.TestTags(offlineNoticeTag),
                )
            },
        )
    } else {
        // Both conditions must hold. For example, an ERROR state with data still non-null skips
        // this branch and shows the split layout with the data it already has. A null data with
        // any other loading state also goes to the split layout.
        if (viewState.pageLoadingState == LoadingState.ERROR && viewState.data == null) {
            EmptyDeppContentScaffold(
                modifier = modifier,
                content = {
                    DiscoveryCta(
                        title = currentGame.value.title,
                        ctaResId = ctaResId,
                        showAll = showAll,
                        buttons = currentGame.value.buttons,
                        achievements = achievements,
                        eventHandler = eventHandler,
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .TestTags(contentTag),
                    )
                },
                overlayContent = {
                    ErrorNoticeLandscape(
                        modifier = modifier.TestTags(errorNoticeTag),
                    )
                },
            )
        } else {
            // BoxWithConstraints exposes maxWidth and maxHeight, which size the two panes. For
            // example, at 800dp wide the CTA gets 400dp on the start side and the DEPP page gets
            // 400dp on the end side. The page's start padding is applied inside that width, which
            // leaves 384dp for the page itself.
            BoxWithConstraints(
                modifier = modifier
                    .fillMaxSize()
                    .padding(horizontal = 0.dp, vertical = 0.dp)
                    .matchParentSize(),
            ) {
                // Vertically centred on the start edge. The 56dp top padding is part of its
                // measured height, so its content sits 56dp lower than it otherwise would.
                DiscoveryCta(
                    title = currentGame.value.title,
                    ctaResId = ctaResId,
                    showAll = showAll,
                    buttons = currentGame.value.buttons,
                    achievements = achievements,
                    eventHandler = eventHandler,
                    modifier = Modifier
                        .width(maxWidth * 0.5f)
                        .padding(top = 56.dp)
                        .align(Alignment.CenterStart)
                        .TestTags(contentTag),
                )

                // Fills the full height on the end side. The 76dp content padding offsets the
                // page's content from the top. The gradient has four stops: the base colour, then
                // the overlay colour at alpha 0.4, 0.6 and 0.7. The first two stops come from
                // themeColor, and the last two are resolved against the current LocalHawkinsTheme.
                DiscoveryDeppPage(
                    state = viewState,
                    eventHandler = eventHandler,
                    modifier = Modifier
                        .width(maxWidth * 0.5f)
                        .height(maxHeight)
                        .align(Alignment.CenterEnd)
                        .padding(start = 16.dp)
                        .TestTags(deppPageTag),
                    contentPadding = PaddingValues(top = 76.dp),
                    gradientColor = listOf(
                        themeColor(Token.Color.GradientBase),
                        themeColor(Token.Color.GradientOverlay).copy(alpha = 0.4f),
                        resolveThemeColor(LocalHawkinsTheme.current, Token.Color.GradientOverlay).copy(alpha = 0.6f),
                        resolveThemeColor(LocalHawkinsTheme.current, Token.Color.GradientOverlay).copy(alpha = 0.7f),
                    ),
                )
            }
        }
    }
}
