package com.netflix.mediaclient.ui.menu

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import kotlinx.coroutines.launch

/** Carries out, on the hosting activity, the actions the menu's view model asks for. */
class MenuActionHandler(
    private val viewModel: MenuSettingsViewModel,
    private val activity: NetflixActivity,
) {
    private var handleCreationRequested = false

    /** True once, after the player asked for the game-handle flow. */
    fun checkForceHandleCreation(): Boolean = handleCreationRequested.also { handleCreationRequested = false }

    fun observeMenuSettingsViewModelEvents(
        lifecycleOwner: LifecycleOwner,
        menuCl: MenuCL,
        showLoadingScreen: () -> Unit,
        hideLoadingScreen: () -> Unit,
    ) {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is MenuSettingsViewModel.Event.OpenGameHandle -> handleCreationRequested = true
                        is MenuSettingsViewModel.Event.ContinueToPlay -> {
                            menuCl.logSelected(event.appView, event.commandValue)
                            activity.finish()
                        }
                        is MenuSettingsViewModel.Event.OpenSignOut -> {
                            showLoadingScreen()
                            viewModel.signOut {
                                activity.runOnUiThread {
                                    hideLoadingScreen()
                                    activity.finish()
                                }
                            }
                        }
                        is MenuSettingsViewModel.Event.OpenAchievements ->
                            AchievementsActivity.startAchievementsActivity(
                                context = activity,
                                netflixActivitySessionKey = NetflixActivity.getNetflixActivitySessionKey(activity.intent).orEmpty(),
                            )
                        // The profile selector, account, guidelines and help pages have no screen in this SDK.
                        else -> Unit
                    }
                }
            }
        }
    }
}
