package bandwidth

/** Upload bandwidth limits by level; a stored index picks one. -1 means no limit. */
class UploadLimitConfig(private val levels: List<Limit>) {
    class Limit(val level: Int, val maxBandwidth: Long)

    fun forIndex(index: Int): Limit = levels.getOrElse(index) { levels[0] }

    fun forLevel(level: Int): Limit = levels.first { it.level == level }

    companion object {
        @JvmField
        val limits = UploadLimitConfig(listOf(Limit(0, -1L)))
    }
}
