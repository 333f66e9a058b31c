/*
 * Builds a short name for a data request, which the request agent puts into its log messages.
 */
package app.request

import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.StringUtils
import com.unity3d.player.UnityPlayerActivity

object RequestLabel {
    /**
     * Prefers the runtime class's simple name, which is empty for anonymous classes; only then
     * does it use an HTTPS request's tag, via toString for non-strings, and otherwise adjustValue
     * on an empty string.
     */
    private fun resolveName(request: NetflixDataRequest): String = when {
        !StringUtils.isEmpty(request.javaClass.simpleName) -> request.javaClass.simpleName
        request is HttpsVolleyRequest<*> -> when (val n = request.tag) {
            is String -> n
            else -> n?.toString() ?: UnityPlayerActivity.adjustValue("")
        }
        else -> UnityPlayerActivity.adjustValue("")
    }

    fun requestName(request: NetflixDataRequest): String = resolveName(request)
}
