package app.drm.license

import app.request.AgentInterceptor

/** Holds the request agent, through its interceptor interface, for the message layer's requests. */
class InterceptorWrapper(@JvmField val agent: AgentInterceptor)
