package hashutil

/** One step of a hash: adds the string's hash (0 for null) to [hash] and multiplies by [multiplier]. */
object StringHashCombiner {
    @JvmStatic
    fun combine(value: String?, hash: Int, multiplier: Int): Int = (hash + (value?.hashCode() ?: 0)) * multiplier
}
