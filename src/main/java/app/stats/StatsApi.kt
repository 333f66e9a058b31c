package app.stats

/** The stats service's queue: sends what is stored for a profile. */
interface StatsApi {
    fun submitStats(profileGuid: String)
}
