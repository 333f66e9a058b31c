package app.data

import com.netflix.mediaclient.service.user.UserAgent

/** A service that keeps its local data in step with the user: set up once the user agent is there, then started. */
interface DataAgent {
    suspend fun initialize(agent: UserAgent)

    suspend fun start(agent: UserAgent)
}
