/*
 * Carries the values sent to the page when the bridge starts and serializes them through toString
 * as a JSON object holding the icon data and a list of capability names.
 */
package app.social.webbridge

import json.JsonArray
import json.JsonObject

data class SocialInitConfig(
    val gameIconImageBase64: String,
    val capabilities: List<Capability>
) {
    override fun toString(): String {
        return JsonObject().apply {
            put(gameIconImageBase64, "gameIconImageBase64")
            put(
                JsonArray(capabilities.map { capability ->
                    when (capability) {
                        Capability.CAN_OPEN_URLS -> "canOpenUrls"
                    }
                }),
                "capabilities"
            )
        }.toString()
    }
}
