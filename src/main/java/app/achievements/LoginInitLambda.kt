package app.achievements

import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs the availability check and sync for the given user
internal class LoginInitLambda(
    private val syncer: AchievementSync,
    private val userAgent: UserAgent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is ignored; the check runs in whatever context launched this body.
        syncer.checkAvailabilityAndSync(userAgent)
    }
}
