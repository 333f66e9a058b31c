// Stand-in for the client event logging library's context naming the device's language.
package com.netflix.cl.model.context

import com.netflix.cl.model.JsonSerializer
import org.json.JSONObject

data class DeviceLocale(val locale: String?) : JsonSerializer {
    override fun toJSONObject(): JSONObject = JSONObject()
        .put("type", "DeviceLocale")
        .put("locale", locale)
}

