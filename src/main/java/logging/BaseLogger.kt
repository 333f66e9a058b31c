package logging

/** Base of the objects that log under one tag. */
open class BaseLogger @JvmOverloads constructor(val logTag: String = "nf_log") {
    val tag: String get() = logTag
}
