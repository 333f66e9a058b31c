package reporting

/** Holds the error reporter that the user agent sets up once the store is known. */
class ErrorReporting private constructor() {
    @Volatile
    var reporter: ErrorReporter? = null

    companion object {
        @JvmStatic
        val instance = ErrorReporting()
    }
}
