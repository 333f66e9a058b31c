package app.flow

/** The tag that the dispatcher's log lines carry. */
class LogTag {
    val logTag: String = RequestDispatcher::class.java.simpleName
}
