package time

/** The wall clock, in epoch milliseconds. */
object SystemTimeProvider {
    fun now(): Long = System.currentTimeMillis()
}
