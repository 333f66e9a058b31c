package app.cloudsavequeue

import android.content.Context
import app.cloudsaverequests.CloudSaveEventLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import cloudsave.SlotFetcher
import cloudsave.CloudSaveOperationManager
import cloudsave.db.SlotDatabase

/** Sends the current profile's cloud-save changes that wait in the slot database ([queueDao]). */
class QueueWorker(private val context: Context, private val cloudSaveCl: CloudSaveEventLogger) {
    lateinit var userAgent: UserAgent
    var queueDao: SlotDatabase? = null
    var syncApi: CloudSaveOperationManager? = null
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun start(reason: String) {
        val profileGuid = userAgent.currentProfileGuid ?: return
        val db = queueDao ?: return
        Log.debug("nf_zenvadex", "worker start: $reason")
        scope.launch { SlotFetcher(profileGuid, userAgent, context, db, cloudSaveCl).syncAllPendingSlots() }
    }
}

/** Starts the worker again once a user logs in or switches profile. */
class QueueWorkerListener(private val worker: QueueWorker) : UserStatusListener {
    override fun onLogin() = worker.start("onLogin")

    override fun onProfileChange(success: Boolean) {
        if (success) worker.start("onProfileChange")
    }
}
