// Stand-in for the client event logging library's context naming the language the screens use.
package com.netflix.cl.model.context

import com.netflix.cl.model.JsonSerializer
import org.json.JSONObject

data class UiLocale(val locale: String?) : JsonSerializer {
    override fun toJSONObject(): JSONObject = JSONObject()
        .put("type", "UiLocale")
        .put("locale", locale)
}

