package com.netflix.mediaclient.util

/** Whether an optional class was found on the class path: null until it is first looked up. */
object ClassAvailability {
    @JvmStatic
    var cached: Boolean? = null
}
