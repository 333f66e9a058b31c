package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

// The files' hidden strings are not decoded: the value comes back unchanged.
internal fun decodeString(value: String): String = value
