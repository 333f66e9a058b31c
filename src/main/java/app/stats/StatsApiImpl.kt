package app.stats

/** Stats API handed to the game; the manager does the work. */
internal class StatsApiImpl(val manager: StatsManager) : StatsApi by manager
