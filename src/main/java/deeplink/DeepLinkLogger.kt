package deeplink

/** Where the API services report the errors of the results they hand back to the game. */
interface DeepLinkLogger {
    fun logResultError(tag: String, code: Int, message: String?)
}
