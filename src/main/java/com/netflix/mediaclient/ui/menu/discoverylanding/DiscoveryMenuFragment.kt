/*
 * Shows the discovery menu as one fragment whose whole view is a Compose tree. onCreateView gets
 * two activity-scoped view models, one for menu settings and one for discovery, and starts the
 * profile, about-game, achievement and page loads. It then wires the action handler to menu
 * settings events and returns a ComposeView. What the view draws depends on the screen orientation
 * and on the MenuSettingType read from the arguments, which falls back to post-play home.
 * FragmentEventHandler instances reach back into this fragment's public view models and
 * discoveryCl, so no event can be handled before onCreateView has assigned both view models.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.menu.MenuActionHandler
import com.netflix.mediaclient.ui.menu.MenuActivityCallbacks
import com.netflix.mediaclient.ui.menu.MenuCL
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModelFactory
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomeLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGateLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGatePortrait
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R
import i2.LocalHawkinsTheme
import app.ui.theme.toColor as resolveColor
import i2.resolveTokenColor
import app.achievements.DateFormats
import app.social.SocialFactory.Companion.createComponents
import app.image.ImageRepositoryProvider
import q0.createStore
import unnamed.GameFeaturesHelper.getGameFeatures
import logging.BaseLogger

class DiscoveryMenuFragment :
    NetflixFragment(),
    MenuActivityCallbacks {

    /**
     * The companion also supplies the logTag that the unknown-type branches pass along with their
     * message.
     */
    companion object : BaseLogger(decodeString("")) {
        const val TAG = ""

        /**
         * This is the Bundle key under which newInstance stores the menu type, resolved lazily on
         * first use.
         */
        private val argumentKey: String by lazy {
            decodeString("")
        }

        @Suppress("DEPRECATION")
        fun newInstance(menuSettingType: MenuSettingType): DiscoveryMenuFragment {
            val fragment = DiscoveryMenuFragment()
            val args = Bundle()

            args.putSerializable(
                argumentKey,
                menuSettingType,
            )

            fragment.arguments = args
            return fragment
        }

        private val unknownTypeMessagePrefix: String by lazy {
            decodeString("")
        }

        private val unknownTypeFallback: String by lazy {
            decodeString("")
        }

        private val typeParamName: String by lazy {
            decodeString("")
        }

        /**
         * requireActivity throws if the fragment is not attached, which is why the callers reach
         * this only through a lazy property used from onCreateView onward.
         */
        private fun createImageRepository(fragment: DiscoveryMenuFragment): ImageRepository {
            return ImageRepository.getInstance(fragment.requireActivity())
        }

        /**
         * The host activity must be a NetflixActivity or the cast throws. menuSettingsViewModel is
         * lateinit, so building the handler before onCreateView assigns it throws
         * UninitializedPropertyAccessException.
         */
        private fun createMenuActionHandler(fragment: DiscoveryMenuFragment): MenuActionHandler {
            return MenuActionHandler(
                fragment.menuSettingsViewModel,
                fragment.requireActivity() as NetflixActivity,
            )
        }
    }

    /**
     * Both are assigned in onCreateView and are public so FragmentEventHandler can forward events
     * to them.
     */
    lateinit var menuSettingsViewModel: MenuSettingsViewModel
    lateinit var discoveryViewModel: DiscoveryViewModel

    /**
     * Set on every pause and never cleared, so each resume after the first pause triggers a
     * profile refetch.
     */
    private var paused = false

    /**
     * These three are built when the fragment is constructed and handed to the view model
     * factories. A factory is only used when the activity has no instance of that view model yet;
     * otherwise the existing instance is reused with its original dependencies.
     */
    private val gameStore = createStore()
    private val profileStore = getGameFeatures()
    private val achievementStore = createComponents()

    /**
     * The game play session id is captured once, when the fragment is constructed, and not re-read
     * later.
     */
    private val menuCl = MenuCL(
        gamePlaySessionId = NetflixPlatformProvider.getGamePlaySessionId(),
    )

    /**
     * It is shared by both view model factories and read by FragmentEventHandler to log the
     * continue-to-play impression.
     */
    val discoveryCl = DiscoveryClImpl()

    private val imageRepository: ImageRepository by lazy { createImageRepository(this) }

    private val menuActionHandler: MenuActionHandler by lazy { createMenuActionHandler(this) }

    /**
     * Reading menuActionHandler here creates it lazily, so this must not run before onCreateView.
     */
    override fun willStartHandleCreationFlow(): Boolean {
        return menuActionHandler.checkForceHandleCreation()
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to the activity, so it outlives a recreated fragment view and
        // is shared with other fragments of the same activity.
        menuSettingsViewModel = ViewModelProvider(
            requireActivity(),
            MenuSettingsViewModelFactory(
                fullContainerGraph = gameStore,
                gameFeatures = profileStore,
                discoveryCI = discoveryCl,
                achievementComponents = achievementStore,
            ),
        ).get(MenuSettingsViewModel::class.java)

        // On API 33 (TIRAMISU) and above, the type-safe getSerializable overload is used; older
        // devices use the untyped one. Missing arguments, a missing key or a value of another type
        // all give null, and the safe cast then falls back. For example, null arguments give
        // DISCOVERY_HOME_POST_PLAY.
        val menuType: MenuSettingType = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arguments?.getSerializable(
                    typeParamName,
                    MenuSettingType::class.java,
                )
            }

            else -> {
                arguments?.getSerializable(typeParamName)
            }
        } as? MenuSettingType ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY

        discoveryViewModel = ViewModelProvider(
            requireActivity(),
            DiscoveryViewModelFactory(
                gameFeatures = profileStore,
                discoveryCI = discoveryCl,
                menuSettingType = menuType,
            ),
        ).get(DiscoveryViewModel::class.java)

        // This seeds the internet state before the UI first composes. Later changes arrive through
        // onNetworkChange.
        discoveryViewModel.onNetworkChange(requireContext())

        fetchProfilesList()
        menuSettingsViewModel.refreshProfilesListAsync()
        menuSettingsViewModel.fetchAboutGameInfo(requireContext())
        menuSettingsViewModel.fetchAchievementCount()

        // The page is fetched only while its state is INITIAL. On a recreated view, such as after
        // rotation, the activity-scoped view model has already loaded or is loading, so no second
        // request starts.
        if (discoveryViewModel.discoveryViewState.value.pageLoadingState == LoadingState.INITIAL) {
            discoveryViewModel.fetchGamePage()
        }

        // The fragment itself is the lifecycle owner here. The loading callbacks passed in are the
        // no-op overrides at the bottom of this class.
        menuActionHandler.observeMenuSettingsViewModelEvents(
            lifecycleOwner = this,
            menuCl = menuCl,
            showLoadingScreen = this::showLoadingScreen,
            hideLoadingScreen = this::hideLoadingScreen,
        )

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view is merely detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )

            setContent {
                // This first use of imageRepository creates it and makes it available to every
                // discovery composable below.
                ImageRepositoryProvider(
                    imageRepository = imageRepository,
                ) {
                    // Reading LocalConfiguration inside composition makes a rotation recompose
                    // into the other branch. Every value other than landscape, including
                    // undefined, takes the portrait layouts.
                    when (LocalConfiguration.current.orientation) {
                        Configuration.ORIENTATION_LANDSCAPE -> {
                            when (menuType) {
                                // Pre-play types use the play text and resumeMode false. The
                                // post-play type uses the resume text and resumeMode true.
                                MenuSettingType.DISCOVERY_HOME_PRE_PLAY -> {
                                    DiscoveryHomeLandscape(
                                        internetState = discoveryViewModel.internetState,
                                        viewStateFlow = discoveryViewModel.discoveryViewState,
                                        currentGameState = discoveryViewModel.currentGameState,
                                        title = discoveryViewModel.gamesLogoState,
                                        ctaResId = R.string.g2g_discovery_play_game_button,
                                        userProfile = menuSettingsViewModel.currentProfileState,
                                        eventHandler = FragmentEventHandler(this@DiscoveryMenuFragment, false),
                                        aboutGame = menuSettingsViewModel.aboutGame,
                                        showAll = DateFormats.HOLDER.isGameFeaturesAvailable,
                                        achievements = menuSettingsViewModel.achievementCount,
                                    )
                                }
                                MenuSettingType.DISCOVERY_HOME_POST_PLAY -> {
                                    DiscoveryHomeLandscape(
                                        internetState = discoveryViewModel.internetState,
                                        viewStateFlow = discoveryViewModel.discoveryViewState,
                                        currentGameState = discoveryViewModel.currentGameState,
                                        title = discoveryViewModel.gamesLogoState,
                                        ctaResId = R.string.g2g_discovery_resume_button,
                                        userProfile = menuSettingsViewModel.currentProfileState,
                                        eventHandler = FragmentEventHandler(this@DiscoveryMenuFragment, true),
                                        aboutGame = menuSettingsViewModel.aboutGame,
                                        showAll = DateFormats.HOLDER.isGameFeaturesAvailable,
                                        achievements = menuSettingsViewModel.achievementCount,
                                    )
                                }
                                // The landscape profile gate gets only view state and profiles,
                                // while the portrait one also receives aboutGame.
                                MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                                    DiscoveryProfileGateLandscape(
                                        discoveryViewState = discoveryViewModel.discoveryViewState,
                                        profilesList = menuSettingsViewModel.currentProfileState,
                                        fragmentEventHandler = FragmentEventHandler(this@DiscoveryMenuFragment, false),
                                    )
                                }
                                else -> {
                                    // An unlisted type draws nothing on screen and only hands the
                                    // message to Log.c.
                                    val message: String? = "$unknownTypeMessagePrefix$menuType"
                                    Log.c(Companion.logTag, message ?: unknownTypeFallback)
                                }
                            }
                        }

                        else -> {
                            when (menuType) {
                                // Portrait home takes both a main button text and a resume-variant
                                // text resource, unlike the landscape layout.
                                MenuSettingType.DISCOVERY_HOME_PRE_PLAY -> {
                                    DiscoveryHomePortrait(
                                        internetState = discoveryViewModel.internetState,
                                        discoveryViewState = discoveryViewModel.discoveryViewState,
                                        gameBoxArtState = discoveryViewModel.currentGameState,
                                        gameLogoState = discoveryViewModel.gamesLogoState,
                                        buttonTextId = R.string.g2g_discovery_play_game_button,
                                        buttonTextResumeId = R.string.g2g_discovery_play,
                                        profileState = menuSettingsViewModel.currentProfileState,
                                        fragmentEventHandler = FragmentEventHandler(this@DiscoveryMenuFragment, false),
                                        aboutGame = menuSettingsViewModel.aboutGame,
                                        xpAchievementsEnabled = DateFormats.HOLDER.isGameFeaturesAvailable,
                                        achievementsCount = menuSettingsViewModel.achievementCount,
                                    )
                                }
                                MenuSettingType.DISCOVERY_HOME_POST_PLAY -> {
                                    // Only post-play portrait passes gradientColors: four stops,
                                    // the start token fully opaque, then the overlay token at
                                    // alpha 0.4, 0.6 and 0.7. The first two are resolved through
                                    // the extension, and the last two through the theme read from
                                    // LocalHawkinsTheme.
                                    DiscoveryHomePortrait(
                                        internetState = discoveryViewModel.internetState,
                                        discoveryViewState = discoveryViewModel.discoveryViewState,
                                        gameBoxArtState = discoveryViewModel.currentGameState,
                                        gameLogoState = discoveryViewModel.gamesLogoState,
                                        buttonTextId = R.string.g2g_discovery_resume_button,
                                        buttonTextResumeId = R.string.g2g_discovery_resume,
                                        profileState = menuSettingsViewModel.currentProfileState,
                                        fragmentEventHandler = FragmentEventHandler(this@DiscoveryMenuFragment, true),
                                        aboutGame = menuSettingsViewModel.aboutGame,
                                        xpAchievementsEnabled = DateFormats.HOLDER.isGameFeaturesAvailable,
                                        achievementsCount = menuSettingsViewModel.achievementCount,
                                        gradientColors = listOf(
                                            Token.Color.GradientStart.resolveColor(),
                                            Token.Color.GradientOverlay.resolveColor().copy(0.4f),
                                            LocalHawkinsTheme.current.resolveTokenColor(Token.Color.GradientOverlay).copy(0.6f),
                                            LocalHawkinsTheme.current.resolveTokenColor(Token.Color.GradientOverlay).copy(0.7f),
                                        ),
                                    )
                                }
                                MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                                    // Here aboutGame is passed in as networkInfoData.
                                    DiscoveryProfileGatePortrait(
                                        discoveryViewState = discoveryViewModel.discoveryViewState,
                                        profilesList = menuSettingsViewModel.currentProfileState,
                                        networkInfoData = menuSettingsViewModel.aboutGame,
                                        fragmentEventHandler = FragmentEventHandler(this@DiscoveryMenuFragment, false),
                                    )
                                }
                                else -> {
                                    val message: String? = "$unknownTypeMessagePrefix$menuType"
                                    Log.c(Companion.logTag, message ?: unknownTypeFallback)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This callback re-reads connectivity from the context and needs discoveryViewModel to be
     * assigned already.
     */
    override fun onNetworkChange() {
        discoveryViewModel.onNetworkChange(requireContext())
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()

        // The first resume skips the refetch because onCreateView has just fetched profiles.
        if (paused) {
            fetchProfilesList()
        }
    }

    /**
     * This is called from onCreateView and again on resume after a pause.
     */
    override fun fetchProfilesList() {
        menuSettingsViewModel.fetchProfilesList()
    }

    override fun refreshProfilesList() {
        menuSettingsViewModel.refreshProfilesList()
    }

    /**
     * Both loading-screen hooks do nothing; they exist only to satisfy the callbacks passed to the
     * action handler.
     */
    override fun hideLoadingScreen() = Unit

    override fun showLoadingScreen() = Unit
}
