package reporting

/** Hands out the current error reporter; until the user agent sets one, a reporter without a store. */
object ErrorReporterHolder {
    private val fallback = ErrorReporter(null, null)

    @get:JvmName("current")
    val instance: ErrorReporter
        get() = ErrorReporting.instance.reporter ?: fallback

    @JvmStatic
    fun get(): ErrorReporter = instance

    @JvmStatic
    fun getReporter(): ErrorReporter = instance

    @JvmStatic
    fun getInstance(): ErrorReporter = instance
}
