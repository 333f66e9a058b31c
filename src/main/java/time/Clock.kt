package time

/** A monotonic clock in nanoseconds; [instance] reads the system's. */
fun interface Clock {
    fun nanoTime(): Long

    companion object {
        @JvmStatic
        val instance: Clock = Clock { System.nanoTime() }
    }
}
