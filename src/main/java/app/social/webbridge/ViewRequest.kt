/*
 * Pairs a WebBridgeView with optional JSON parameters and serializes them as a JSON object with
 * view and params fields.
 */
package app.social.webbridge

import json.JsonObject

data class ViewRequest(
    val view: WebBridgeView,
    val params: JsonObject?
) {
    override fun toString(): String {
        return JsonObject().apply {
            put(view.value, "view")
            put(params, "params")
        }.toString()
    }
}
