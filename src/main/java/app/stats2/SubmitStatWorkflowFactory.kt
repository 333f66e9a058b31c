package app.stats2

import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Creates the workflow used for submitting stats, reusing an existing one when there is one.
 *
 * @constructor Create empty Submit stat workflow factory
 */
class SubmitStatWorkflowFactory internal constructor() {
    /**
     * Always returns null, whatever the holder holds, so callers never get a reused request from
     * here.
     */
    fun existingWorkflow(): StatsRequest? {
        val factory = StatsSubmitterHolder.instance
        return null
    }

    /**
     * Because existingWorkflow() is always null, every call builds a new SubmitStatsBatchRequest
     * from the given user agent, stats and profile guid.
     */
    fun createSubmitWorkflow(userAgent: UserAgent, statList: List<Stat>, profileGuid: String?): StatsRequest =
        if (existingWorkflow() != null) {
            existingWorkflow()!!
        }
        else
            SubmitStatsBatchRequest(userAgent, statList, profileGuid)
}
