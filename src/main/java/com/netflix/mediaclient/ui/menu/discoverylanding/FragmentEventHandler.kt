/*
 * Turns discovery screen events into calls on the fragment's two view models and its discoveryCl.
 * One instance is made per composable branch, each carrying the fragment and a resumeMode flag.
 * Only the continue-to-play impression and action read resumeMode; every other event is forwarded
 * unchanged, with entity and paging events going to the discovery view model and menu actions to
 * the menu settings view model.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue

// resumeMode picks the resume variants of the continue-to-play views and command.
internal class FragmentEventHandler(
    private val fragment: DiscoveryMenuFragment,
    private val resumeMode: Boolean,
) : DiscoveryMenuFragmentEventHandler {
    override fun handleEvent(event: DiscoveryMenuFragmentEventHandler.Event) {
        when (event) {
            is DiscoveryMenuFragmentEventHandler.Event.OpenGameHandle -> {
                fragment.menuSettingsViewModel.openGameHandle()
            }
            is DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression -> {
                // The impression always logs the full-size button view, because it has no
                // minimized variant, unlike the action below.
                val appView: AppView
                appView = if (resumeMode) {
                    AppView.resumeGameButton
                } else {
                    AppView.playGameButton
                }

                with(fragment.discoveryCl) {
                    onContinuePlayingImpression(
                        appView = appView,
                    )
                }
            }
            is DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay -> {
                val appView: AppView
                val commandValue: CommandValue
                // The view comes from resumeMode and event.expanded, and the command from
                // resumeMode alone. For example, resumeMode true with expanded false gives
                // resumeGameButtonMinimized with ResumeGameCommand, and false with true gives
                // playGameButton with PlayGameCommand.
                if (resumeMode) {
                    appView = if (event.expanded) {
                        AppView.resumeGameButton
                    } else {
                        AppView.resumeGameButtonMinimized
                    }

                    commandValue = CommandValue.ResumeGameCommand
                } else {
                    appView = if (event.expanded) {
                        AppView.playGameButton
                    } else {
                        AppView.playGameButtonMinimized
                    }

                    commandValue = CommandValue.PlayGameCommand
                }
                fragment.menuSettingsViewModel.onContinueToPlay(
                    appView = appView,
                    commandValue = commandValue,
                )
            }
            is DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector -> {
                fragment.menuSettingsViewModel.openProfileSelector()
            }
            is DiscoveryMenuFragmentEventHandler.Event.OpenAccountSetting -> {
                fragment.menuSettingsViewModel.openAccountSetting()
            }
            is DiscoveryMenuFragmentEventHandler.Event.OpenCommunityGuidelines -> {
                fragment.menuSettingsViewModel.openCommunityGuidelines()
            }
            is DiscoveryMenuFragmentEventHandler.Event.OpenHelp -> {
                fragment.menuSettingsViewModel.openHelp()
            }
            is DiscoveryMenuFragmentEventHandler.Event.OpenSignOut -> {
                fragment.menuSettingsViewModel.openSignOut()
            }
            is DiscoveryMenuFragmentEventHandler.Event.OpenAchievements -> {
                fragment.menuSettingsViewModel.onAchievements()
            }
            is DiscoveryMenuFragmentEventHandler.Event.EntityClicked -> {
                // The event's context is passed along with the clicked game.
                fragment.discoveryViewModel.onEntityClicked(
                    data = event.game,
                    context = event.context,
                )
            }
            is DiscoveryMenuFragmentEventHandler.Event.EntityImpression -> {
                fragment.discoveryViewModel.onEntityImpression(
                    entityData = event.game,
                )
            }
            is DiscoveryMenuFragmentEventHandler.Event.FetchMoreGamesForSection -> {
                // The paging requests pass event.data through untouched, so the discovery view
                // model decides what to load.
                fragment.discoveryViewModel.fetchMoreGamesForSection(event.data)
            }
            is DiscoveryMenuFragmentEventHandler.Event.FetchMoreSection -> {
                fragment.discoveryViewModel.fetchMoreSection(event.data)
            }
        }
    }
}
