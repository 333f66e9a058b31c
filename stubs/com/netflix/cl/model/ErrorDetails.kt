// Stand-in for the client event logging library's error description.
package com.netflix.cl.model

import org.json.JSONObject

data class ErrorDetails(
    val errorName: String?,
    val code: String?,
    val errorUrl: Any?,
    val errorStacktrace: String?,
    val additionalProperties: Any?,
) {
    fun toJSONObject(): JSONObject = JSONObject()
        .put("errorName", errorName).put("code", code).put("errorUrl", errorUrl)
        .put("errorStacktrace", errorStacktrace)
        .put("additionalProperties", (additionalProperties as? Array<*>)?.joinToString() ?: additionalProperties)
}
