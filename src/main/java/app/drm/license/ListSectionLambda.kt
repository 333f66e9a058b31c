package app.drm.license

/** The message layer's client context, made from the client agent (the license agent's name for it). */
typealias ListSectionLambda = PlatformAgent
