package payload

/** The empty options, tag and parameters of a request that carries none. */
object EmptyPayload {
    @JvmField
    val DEFAULT: Any = this

    @JvmField
    val INSTANCE: Any = this

    override fun toString(): String = ""
}
