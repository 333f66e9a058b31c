package com.netflix.mediaclient.service.logging.client.volley

/** Where the logging requests' hidden strings are read: nothing is decoded, the argument is returned unchanged. */
object StringDecoder {
    @JvmStatic
    fun decodeString(value: String): String = value
}
