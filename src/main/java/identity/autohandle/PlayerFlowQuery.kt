package identity.autohandle

import app.backend.GameSessionAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Hears the user's sign-ins and has the auto-handle agent set itself up again for the signed-in user. */
class PlayerFlowQuery(private val owner: AutoHandleAgentImpl, private val userAgent: UserAgent) : UserStatusListener {
    override fun onLoginSuccess(success: Boolean) {
        if (!success) return
        CoroutineScope(Dispatchers.IO).launch {
            owner.initialize(userAgent, owner.gameSession as GameSessionAgent)
        }
    }
}
