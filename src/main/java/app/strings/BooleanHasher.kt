package app.strings

/** One step of a field-by-field hash: adds a boolean's hash to the running hash, then multiplies. */
object BooleanHasher {
    @JvmStatic
    fun hash(value: Boolean, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
