package logging

/** Base of the classes and companions that log under one tag, [logTag]. */
open class BaseLogger @JvmOverloads constructor(@JvmField val logTag: String = "nf_sdk")
