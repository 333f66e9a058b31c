package com.netflix.mediaclient.service.user

import account.profile.AccountProfiles
import app.lifecycle2.NullMessageStatusError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.AccountFetcher

/** Fetches the signed-in account again, keeps its profiles in the profile manager, and tells the callback. */
class RefreshAccountWorkflow(private val userAgent: UserAgentImpl) {

    /** Told the account that a refresh read (null when it failed) and how it ended. */
    interface RefreshAccountCallback {
        fun onAccountDataRefreshDone(accountData: AccountProfiles?, status: Status)
    }

    fun refresh(callback: RefreshAccountCallback?, notifyListeners: Boolean) {
        userAgent.launch(Dispatchers.IO) {
            val result = AccountFetcher(userAgent.getGraphQLRepository()).fetchAccount()
            val status: Status = NullMessageStatusError(result.status)
            withContext(Dispatchers.Main) {
                val account = result.accountData
                if (account != null) {
                    keepProfiles(account)
                } else {
                    Log.w(TAG, "account refresh failed: $status")
                }
                if (notifyListeners) notify(userAgent.mainHandler, userAgent.listeners)
                callback?.onAccountDataRefreshDone(account, status)
            }
        }
    }

    private fun keepProfiles(account: AccountProfiles) {
        val manager = userAgent.userProfileManager
        val profiles = account.profiles ?: ArrayList()
        manager.profiles = profiles.toMutableList()
        ProfileUtils.saveProfiles(manager.context, manager.profiles)
        val current = manager.currentProfile ?: return
        val fresh = profiles.firstOrNull { it.profileGuid == current.profileGuid }
        if (fresh == null) {
            manager.onCurrentProfileDeleted()
        } else {
            manager.currentProfile = fresh
        }
    }

    private companion object {
        const val TAG = "nf_RefreshAccount"
    }
}
