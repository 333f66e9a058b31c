// Stand-in for the client event logging library's profile session.
package com.netflix.cl.model.event.session

import com.netflix.cl.model.JsonSerializer
import org.json.JSONObject

data class ProfileGuid(val profileGuid: String?) : JsonSerializer {
    override fun toJSONObject(): JSONObject = JSONObject()
        .put("type", "ProfileGuid")
        .put("profileGuid", profileGuid)
}

