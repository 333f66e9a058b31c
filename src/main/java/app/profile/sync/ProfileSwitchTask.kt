/*
 * Completes a profile switch for the profile key held in tag. It takes the session manager's
 * current user and clears it, under a lock on the client session. If there is no user or its key
 * differs from tag, it resets preferences and the profile gate. Otherwise it fetches the account
 * on the IO dispatcher and applies the outcome on Main: on OK it activates the profile, runs
 * logout and refreshes the account, and on failure it performs the same reset.
 */
package app.profile.sync

import account.sync.AgentManager
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.ProfileSelectionMode as ProfileSelectionReason
import com.netflix.mediaclient.service.user.RefreshAccountWorkflow
import app.error.Grant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.AccountFetcher
import app.drm.license.LicenseAgent
import app.drm.license.MslAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import update.ProfileUpdate

class ProfileSwitchTask(
    serviceContainer: AgentManager,
    val tag: String
) : BaseUserPresenter(serviceContainer) {

    companion object {
        private val logTag = StringDecoder.decode("")
        private val doneMessage = StringDecoder.decode("")
        private val doneTag = StringDecoder.decode("")
        private val successPrefix = StringDecoder.decode("")
        private val failurePrefix = StringDecoder.decode("")
    }

    override fun start() {
        Log.debug(doneTag, StringDecoder.decode(""))
        val mslAgent = serviceContainer.getAgent(MslAgent::class.java) as LicenseAgent
        val mslClient = mslAgent.clientSession

        var response: Grant? = null
        // Reading and clearing under one lock stops other code that locks the same client from
        // seeing the user between the two steps, so each grant is consumed at most once.
        synchronized(mslClient) {
            response = mslClient.sessionManager.getCurrentUser()
            mslClient.sessionManager.clearCurrentUser()
        }

        // Copying the var into a val lets the null check smart-cast it for use inside the
        // coroutine lambda.
        val finalResponse = response
        // For example, tag "A" with a grant key of "B" takes this reset path, and so does a
        // missing grant.
        if (finalResponse == null || tag != finalResponse.key) {
            Log.error(logTag, doneMessage, tag)
            userAgent.clearPreferences()
            userAgent.resetProfileGate()
            return
        }

        Log.debug(doneTag, StringDecoder.decode(""))
        // start returns right after launching, before the fetch completes.
        CoroutineScope(Dispatchers.IO).launch {
            // Within this code the object is used only for its class name in the log messages.
            val profileUpdate = ProfileUpdate(finalResponse.scope, finalResponse.claim)
            val mslGraphQLAgent = serviceContainer.getAgent(MslAgent::class.java) as LicenseAgent
            val accountResult = AccountFetcher(mslGraphQLAgent.graphQLRepository as GraphQLRepository).fetchAccount()

            withContext(Dispatchers.Main) {
                val userProfileManager = userAgent.getSessionState()
                if (accountResult.status == StatusCode.OK) {
                    Log.debug(logTag, successPrefix + profileUpdate.javaClass.simpleName)
                    // On success the profile id is set first, so the session already holds the new
                    // key when activation, logout and refresh run.
                    userProfileManager.profileSession.setProfileId(finalResponse.key)
                    // Activation is skipped when the profile list is not yet loaded.
                    if (userProfileManager.profiles != null) {
                        userProfileManager.activateProfile(tag, ProfileSelectionReason.PROFILE_SWITCH)
                    }
                    // The !! throws NullPointerException if no logout handler is returned.
                    userAgent.getLogoutHandler()!!.execute()
                    Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
                    RefreshAccountWorkflow(userAgent).refresh(AccountRefreshCallback(this@ProfileSwitchTask), true)
                } else {
                    Log.warn(logTag, failurePrefix + profileUpdate.javaClass.simpleName)
                    userAgent.clearPreferences()
                    userAgent.resetProfileGate()
                }
            }
        }
    }
}
