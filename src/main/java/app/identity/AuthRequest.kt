package app.identity

/** Holds the identity files' hidden strings; it decodes nothing and gives each one back as it is. */
object AuthRequest {
    @JvmStatic
    fun decodeString(value: String): String = value
}
