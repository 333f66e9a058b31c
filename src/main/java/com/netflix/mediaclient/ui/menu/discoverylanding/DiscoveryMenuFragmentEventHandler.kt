package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/** Receives what the player does on the discovery menu's screens. */
interface DiscoveryMenuFragmentEventHandler {
    fun handleEvent(event: Event)

    sealed class Event {
        data object OpenGameHandle : Event()
        data object OpenContinueToPlayImpression : Event()
        /** The continue-to-play button was pressed, in its expanded or its minimized form. */
        data class OpenContinueToPlay(val expanded: Boolean) : Event()
        data object OpenProfileSelector : Event()
        data object OpenAccountSetting : Event()
        data object OpenCommunityGuidelines : Event()
        data object OpenHelp : Event()
        data object OpenSignOut : Event()
        data object OpenAchievements : Event()
        data class EntityClicked(val game: ServerElementEntityData, val context: Context) : Event()
        data class EntityImpression(val game: ServerElementEntityData) : Event()
        /** The section's shown entities ran out: load its next ones. */
        data class FetchMoreGamesForSection(val data: ServerElementSectionData) : Event()
        /** The page's shown sections ran out: load its next ones. */
        data class FetchMoreSection(val data: PageData) : Event()
    }
}

/** An event handler that does nothing, for the screens' previews. */
object FakeDiscoveryMenuFragmentEventHandler : DiscoveryMenuFragmentEventHandler {
    override fun handleEvent(event: DiscoveryMenuFragmentEventHandler.Event) = Unit
}
