package workflow

import access.AccessResult
import android.content.Context
import app.backend.GameSessionAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.PostLoginNavigationManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext

/** One way of checking the player's access (online or offline), with what every check works against. */
abstract class CheckAccessWorkflow(
    val context: Context,
    val gameAppContext: GameAppContext,
    val netflixPlatform: NetflixPlatform,
    val userAgent: UserAgent,
    val postLoginNavigationManager: PostLoginNavigationManager,
    val gameSession: GameSessionAgent,
) {
    abstract suspend fun checkPlayerAccess(): AccessResult
}
