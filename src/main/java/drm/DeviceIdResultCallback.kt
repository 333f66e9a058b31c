package drm

/** Hidden-string hook of the device-id flow: it decodes nothing and returns its argument unchanged. */
object DeviceIdResultCallback {
    @JvmStatic
    fun xorDecode(text: String): String = text
}
