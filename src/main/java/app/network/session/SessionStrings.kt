package app.network.session

/** Where the session socket's hidden strings are read; nothing is decoded, the argument is returned unchanged. */
object SessionStrings {
    @JvmStatic
    fun decode(value: String): String = value
}
