// Stand-in for the client event logging library's served handle event.
package com.netflix.cl.model.event.discrete.game.mobile

data class ServePlayerAutoGenHandle(val handle: String?, val sessionId: String?)
