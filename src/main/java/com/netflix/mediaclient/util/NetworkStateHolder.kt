package com.netflix.mediaclient.util

/** Holds the device's network state for the platform's network checks. */
object NetworkStateHolder
