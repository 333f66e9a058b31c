package app.backend

/** Holds the game session agent's hidden strings; it decodes nothing and gives each one back as it is. */
object PlayerAccessManager {
    @JvmStatic
    fun decode(value: String): String = value
}
