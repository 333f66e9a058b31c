package app.drm.license

import app.request.AgentInterceptor
import java.net.URL

/** Holds the request agent, through its interceptor interface, for the message layer's requests. */
class InterceptorWrapper(@JvmField val agent: AgentInterceptor) {
    /** The message layer's endpoint, as the request agent's settings name it. */
    fun getEndpointUrl(): URL = UrlBuilder(agent).buildUrl()
}
