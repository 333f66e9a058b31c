// Stand-in for the client event logging library's extension entry points.
package com.netflix.cl

object ExtLogger {
    /** Starts logging afresh for the next user: the recorded contexts of the last one are dropped. */
    @JvmStatic
    fun reinitForVppa() {
        Logger.contexts.clear()
    }
}
