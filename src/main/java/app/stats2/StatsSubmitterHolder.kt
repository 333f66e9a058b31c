package app.stats2

/** The one factory that builds stat submissions. */
object StatsSubmitterHolder {
    val instance = SubmitStatWorkflowFactory()
    val factory: SubmitStatWorkflowFactory get() = instance
}
