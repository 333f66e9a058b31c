package app.state

/** The bookmark state of the last message session; a new session starts without it. */
object BookmarkManager {
    @JvmField
    var instance: Any? = null
}
