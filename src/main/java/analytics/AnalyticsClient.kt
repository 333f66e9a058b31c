package analytics

import app.graphql.repo.RepositoryHolder
import com.netflix.mediaclient.service.user.UserAgent

/** The game features' client: the user and the repository and converter its requests go through. */
class AnalyticsClient {
    var userAgent: UserAgent? = null
    val holder = RepositoryHolder()
}
