package agents

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent

/** How the platform's init ended, and the agent that ended it, if one did. */
data class InitResult(val status: Status, val agent: Agent?)
