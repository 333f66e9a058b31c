package com.netflix.mediaclient.service.user

/** Holds the user agent's hidden strings; it decodes nothing and gives each one back as it is. */
fun vex(value: String): String = value
