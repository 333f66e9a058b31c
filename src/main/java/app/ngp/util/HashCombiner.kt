package app.ngp.util

/** One step of a hash: adds [value] to [hash] and multiplies by [multiplier]. */
object HashCombiner {
    @JvmStatic
    fun combine(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier
}
