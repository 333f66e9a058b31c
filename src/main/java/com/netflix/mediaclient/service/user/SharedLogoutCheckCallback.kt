/*
 * Decides whether a sign-out that another app recorded in the shared store should clear this app's
 * local preferences, and resumes a waiting coroutine with that decision. isResponseValid accepts
 * only a non-null blob written by a different package. onNgpStoreReadDone compares the blob's
 * sign-out time with the one stored locally. If the shared time is newer, it wipes the preferences
 * and stores the current time. The continuation is resumed on every read-done call, so this
 * callback must receive at most one result.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private lateinit var packageLogSuffix: String
private lateinit var sharedSignOutKey: String
private lateinit var logTag: String
private lateinit var checkedMessage: String
private lateinit var clearedMessage: String
private lateinit var debugTag: String

private fun initStrings(rerun: Boolean) {
    if (rerun) {
        initStrings(false);
    }
    packageLogSuffix = vex("");
    sharedSignOutKey = vex("");
    logTag = vex("");
    checkedMessage = vex("");
    clearedMessage = vex("");
    debugTag = vex("");
}

private val stringsInitialized = initStrings(false);

/**
 * Reads the shared logout store written by another app and resumes with whether a newer shared sign-out was applied.
 *
 */
internal class SharedLogoutCheckCallback(
    private val owner: UserAgentImpl,
    private val continuation: Continuation<Boolean>,
) : NgpStoreApi.ReadCallback<NgpStoreApi.LogoutStoreBlob> {

    override fun onNgpStoreReadDone(logoutStore: NgpStoreApi.LogoutStoreBlob?) {
        val context: Context = owner.context;
        // Defaults to 0 when no sign-out has been applied yet, so any positive shared time counts
        // as newer.
        val storedSignOutTime = PreferenceUtils.getLong(context, sharedSignOutKey, 0L);
        Log.infoFormat(logTag, checkedMessage, context.packageName, logoutStore, storedSignOutTime);
        // Example: a stored time of 1000 against a blob time of 2000 gives true, and 2000 against
        // 2000 gives false. A blob time of 0, or a null blob, gives false.
        val isManagedMode = logoutStore?.let { blob ->
            blob.sharedSignOutTime > 0 && storedSignOutTime < blob.sharedSignOutTime
        } ?: false

        if (isManagedMode) {
            Log.infoFormat(logTag, clearedMessage, context.packageName);
            // Clearing removes every preference, including the old sign-out time. The next line
            // writes it again using the device clock, not the blob's time.
            PreferenceUtils.clear(context);
            PreferenceUtils.putLong(context, sharedSignOutKey, System.currentTimeMillis());
        } else {
            Log.d(debugTag, owner.context.packageName + packageLogSuffix);
        }

        continuation.resume(isManagedMode);
    }

    /**
     * Rejects data that this app's own package wrote.
     */
    override fun isResponseValid(logoutStore: NgpStoreApi.LogoutStoreBlob?): Boolean {
        return logoutStore != null && owner.context.packageName != logoutStore.writer
    }
}
