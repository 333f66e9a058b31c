package resources

import session.MslCall

/** Frees what a message exchange held once its response was read. */
object RequestResources {
    @JvmStatic
    fun release(call: MslCall) {
        call.future?.cancel(true)
        call.requestContext?.close()
    }
}
