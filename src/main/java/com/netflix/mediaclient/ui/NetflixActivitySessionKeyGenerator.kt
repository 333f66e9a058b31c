package com.netflix.mediaclient.ui

/**
 * Creates a key that identifies the activity session from the given prefix and the
 * current time.
 */
object NetflixActivitySessionKeyGenerator {
fun generate(prefix: String): String {
        return prefix + "" + System.currentTimeMillis()
    }

}
