package agent

import account.sync.AgentBase
import android.content.Context
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.PlatformClientContext

/** The agent base under the names the user agent uses: its context, its client context, its log tag and the end of its init. */
abstract class BaseAgent(clientContext: PlatformClientContext, dependencies: List<*>) :
    AgentBase(clientContext, dependencies.map { it.toString() }) {

    val context: Context
        get() = appContext

    val platformContext: PlatformClientContext
        get() = clientContext

    val logTag: String
        get() = agentName

    fun initCompleted(status: Status) = onStatusChanged(status)
}
