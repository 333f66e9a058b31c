package com.netflix.mediaclient.ui.menu

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected

/** Logs what the player picks in the menu, under the game play session it happens in. */
class MenuCL(private val gamePlaySessionId: String) {
    fun logSelected(appView: AppView, command: CommandValue?) {
        Logger.logEvent(Selected(appView, gamePlaySessionId, command, null))
    }
}
