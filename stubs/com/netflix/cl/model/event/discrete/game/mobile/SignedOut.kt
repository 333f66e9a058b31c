// Stand-in for the client event logging library's event for a user who signed out.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.Event
import org.json.JSONObject

data class SignedOut(val reason: String?) : Event {
    override fun toJSONObject(): JSONObject = JSONObject()
        .put("type", "SignedOut")
        .put("reason", reason)
}

