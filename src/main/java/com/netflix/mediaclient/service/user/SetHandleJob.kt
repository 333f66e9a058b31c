/*
 * Sets the player handle for this UserAgentImpl and waits for a profile refresh to finish before
 * returning the handle request's result. It records whether the profile was active before the
 * request. If the refresh makes it active, the function tells the listeners of the status change
 * on the main thread. The refresh's own outcome is ignored, so the returned result comes only from
 * SetHandleTask.
 */
package com.netflix.mediaclient.service.user

import account.profile.AccountProfiles
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import handles.SetHandleTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

private fun initStrings(rerun: Boolean) {
    if (rerun) {
        initStrings(false);
    }
    illegalStateMessage = vex("");
    statusParamName = vex("");
}

private val stringsInitialized = initStrings(false);

private lateinit var illegalStateMessage: String;
private lateinit var statusParamName: String;

internal suspend fun UserAgentImpl.setHandleJob(handle: String): SetHandleRequest.Result {
    val wasFreeProfileBeforeAccountRefresh = userProfileManager.isProfileActive;
    val setHandleResponse = (SetHandleTask(this, handle).execute());

    // Suspends until refreshProfiles reports back; the callback resumes for any status, including
    // a failed refresh or null account data.
    suspendCancellableCoroutine<Unit> { continuation ->
        refreshProfiles(object : RefreshAccountWorkflow.RefreshAccountCallback {
            override fun onAccountDataRefreshDone(accountData: AccountProfiles?, status: Status) {
                continuation.resume(Unit)
            }
        })
    }

    // Example: inactive before (false) and active after (true) notifies the listeners. A profile
    // that was already active before causes no notification.
    if (!wasFreeProfileBeforeAccountRefresh && userProfileManager.isProfileActive)
        withContext(Dispatchers.Main) {
            for (listener in listeners) {
                listener.onStatusChanged()
            }
        }

    return setHandleResponse
}
