package app.ngp.util

/** One step of a hash: adds the hash of [value] (0 for null) to [hash] and multiplies by [multiplier]. */
object HashCombiner2 {
    @JvmStatic
    fun combine(value: Any?, hash: Int, multiplier: Int): Int = (hash + (value?.hashCode() ?: 0)) * multiplier
}
