/*
 * When a user agent arrives, this listener reads registry.access, which triggers the lazy creation
 * of the access client. Status callbacks are ignored.
 */
package games.sdk

import account.sync.AgentListener
import com.netflix.games.player.access.AccessApi
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

internal class UserAgentListener(private val registry: ServiceRegistry) : AgentListener {
    override fun onUserAgent(userAgent: UserAgent) {
        // Forces creation of the access client.
        val access: AccessApi = registry.access
    }

    override fun onStatus(status: Status?) {

    }
}
