package com.netflix.mediaclient.ui.menu.discoverylanding

// The files' hidden strings are not decoded: the value comes back unchanged.
fun PYg(value: String): String = value

// The files' hidden strings are not decoded: the value comes back unchanged.
internal fun decodeString(value: String): String = value
