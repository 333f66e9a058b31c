package com.netflix.mediaclient.servicemgr.interface_.user

/** Holds the handle configuration's hidden strings; it decodes nothing and gives each one back as it is. */
object ProfileType {
    @JvmStatic
    fun decodeString(value: String): String = value
}
