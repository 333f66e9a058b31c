package app.stats

/** Holds how long a stat that the server could not take yet is retried, from its last attempt. */
object DataSectionRenderer {
    /** A day, unless the configuration sets another age. */
    @JvmStatic
    var maxAgeMillis: Long = 24 * 60 * 60 * 1000L
}
