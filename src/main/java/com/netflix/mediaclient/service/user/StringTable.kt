package com.netflix.mediaclient.service.user

/** Holds the user package's hidden strings; it decodes nothing and gives each one back as it is. */
object StringTable {
    @JvmStatic
    fun decode(value: String): String = value

    @JvmStatic
    fun vex(value: String): String = value
}
