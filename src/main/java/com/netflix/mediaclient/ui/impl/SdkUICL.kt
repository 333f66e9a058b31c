package com.netflix.mediaclient.ui.impl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.DebugEvent
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import org.json.JSONObject

/** Logs what the game asks of the SDK's UI (the menu button's API calls) and what the player sees and taps. */
open class SdkUICL {
    fun logShowNetflixAccessButtonApi() = logApi("showNetflixAccessButton")

    fun logHideNetflixAccessButtonApi() = logApi("hideNetflixAccessButton")

    fun logNetflixAccessButtonApiError(error: String, gamePlaySessionId: String?) {
        Logger.logEvent(DebugEvent(JSONObject().put("api", "netflixAccessButton").put("error", error).put("gamePlaySessionId", gamePlaySessionId)))
    }

    fun logNetflixAccessButtonPresented() {
        Logger.logEvent(Presented(AppView.netflixAccessButton, true, null))
    }

    fun logNetflixAccessButtonSelected() {
        Logger.logEvent(Selected(AppView.netflixAccessButton, null, null, null))
    }

    private fun logApi(api: String) {
        Logger.logEvent(DebugEvent(JSONObject().put("api", api)))
    }
}

/** The logger that the game app context hands to the SDK's UI. */
object SdkUICLImpl : SdkUICL()
