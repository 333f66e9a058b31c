// Stand-in for the client event logging library's mobile error: its name, code, whether it is retryable, and any details.
package com.netflix.cl.model.game.mobile

import org.json.JSONObject

data class Error(val name: String?, val code: String?, val isRetryable: Boolean?, val details: Any?) {
    fun toJSONObject(): JSONObject = JSONObject()
        .put("name", name).put("code", code).put("isRetryable", isRetryable).put("details", details)
}
