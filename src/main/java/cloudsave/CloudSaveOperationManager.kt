package cloudsave

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import app.cloudsave.ConflictResult
import app.cloudsave.ConflictResultCallback
import app.cloudsave.ConflictStatusResult
import app.cloudsave.ConflictStatusResultCallback
import app.cloudsave.OperationStatus
import app.cloudsave.SlotIdsResultCallback
import app.cloudsave.SlotInfoResult
import app.cloudsave.SlotInfoResultCallback
import app.cloudsave.StatusResultCallback
import app.cloudsaverequests.CloudSaveClient
import app.cloudsaverequests.CloudSaveEventLogger
import app.cloudsaverequests.CloudSaveLogs
import cloudsave.db.SlotDatabase
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.mediaclient.util.TimeUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CloudSaveOperationManager(
    applicationContext: Context,
    cloudSaveCl: CloudSaveEventLogger
) {
    /**
     * initialize must run before any operation; reading these first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userAgent: UserAgent
    var networkCallback: NetworkSyncCallback? = null
    lateinit var databaseManager: SlotDatabase

    val cloudSaveCl: CloudSaveClient = cloudSaveCl
    val appContext: Context = applicationContext

    var lastRefreshTime = TimeUtils.elapsedRealtime()
    /**
     * 20000 ms is 20 seconds.
     */
    val timeoutMillis = 20000

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or the other running
     * operations.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val cancelMessage = "user signed out"

    fun initialize(ua: UserAgent, db: SlotDatabase) {
        this.userAgent = ua
        this.databaseManager = db
        setupNetworkListener()
    }

    private fun setupNetworkListener() {
        val context = appContext
        val ua = userAgent
        // The callback is registered only once; a later initialize replaces userAgent and
        // databaseManager but adds no second listener.
        if (networkCallback == null) {
            Log.debug("nf_zenvadex_operationmanager", "setupNetworkListener loggedIn: ${ua.isUserLoggedIn()}")
            lastRefreshTime = SystemClock.elapsedRealtime()
            val callback = NetworkSyncCallback(this, ua)
            networkCallback = callback

            // The two transport types are alternatives: any Wi-Fi or cellular network with
            // internet capability matches.
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()

            val cm = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
            cm.registerNetworkCallback(request, callback)
        }
    }

    // Runs the callback so that cancelling the calling job cannot interrupt it.
    suspend fun withNonCancellable(block: suspend () -> Unit) {
        withContext(NonCancellable) { block() }
    }

    // A failure for another profile than the current one means the profile was switched meanwhile.
    fun resolveProfileError(profileId: String): OperationStatus {
        return if (profileId != userAgent.currentProfileGuid) {
            OperationStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
        } else {
            OperationStatus.ERROR_UNKNOWN
        }
    }

    fun reportError(msg: String, errorStatus: OperationStatus, exception: Exception) {
        // A cancellation carrying cancelMessage ends the call here, so sign-out cancellations are
        // neither logged nor sent to the event logger.
        if (exception is CancellationException && exception.message == cancelMessage) {
            return
        }
        Log.error("nf_zenvadex_operationmanager", "$msg: $exception")
        exception.printStackTrace()
        (cloudSaveCl as CloudSaveEventLogger).logFailure(errorStatus, exception)
    }

    fun resolveConflict(
        profileGuid: String,
        slotId: String,
        resolution: ConflictResolution,
        databaseManager: SlotDatabase,
        callback: StatusResultCallback
    ) {
        scope.launch {
            val task = ResolveConflictCoroutine(profileGuid, slotId, userAgent, appContext, databaseManager, cloudSaveCl, resolution)
            // Wrapping the callback keeps the result delivered if the scope is cancelled after the
            // task returns.
            withNonCancellable { callback.onSlotIdOperationResult(task.invoke()) }
        }
    }

    fun processRequest(
        profileGuid: String,
        reqUuid: String,
        databaseManager: SlotDatabase,
        callback: SlotIdsResultCallback
    ) {
        scope.launch {
            val task = SlotIdsRequestCoroutine(profileGuid, userAgent, appContext, databaseManager, reqUuid)
            callback.onSlotIdsResult(task.invoke())
        }
    }

    suspend fun deleteSlot2(slot: Slot, databaseManager: SlotDatabase, callback: ConflictResultCallback) {
        // The catch takes every Exception, CancellationException included, so a cancelled delete
        // still yields an error result and reaches the callback.
        val result = try {
            val task = DeleteSlotOperation(
                slot.profileGuid,
                slot.slotId,
                userAgent,
                appContext,
                databaseManager,
                cloudSaveCl,
                slot.requestId ?: CloudSaveClientProvider.newRequestId()
            )
            withContext(Dispatchers.IO) {
                task.invoke()
            }
        } catch (e: Exception) {
            // The profile is compared when the failure is caught, so a switch during the operation
            // reports ERROR_INTERRUPTED_BY_PROFILE_SWITCH.
            val errorStatus = resolveProfileError(slot.profileGuid)
            reportError("deleteSlot(\"${slot.slotId}\") threw an exception", errorStatus, e)
            CloudSaveLogs.logClWriteResponse(cloudSaveCl, CloudSaveWriteType.deleteSlot, slot.slotId, null, errorStatus.name)
            ConflictResult(errorStatus)
        }
        // The callback runs under NonCancellable, so a result already computed is delivered even
        // if the calling job was cancelled meanwhile.
        withNonCancellable { callback.onConflictOperationResult(result) }
    }

    suspend fun saveSlot2(slotToSave: Slot, forceSave: Boolean, databaseManager: SlotDatabase, callback: ConflictStatusResultCallback) {
        val result = try {
            val task = SaveSlotOperation(
                slotToSave.profileGuid, slotToSave.slotId, userAgent, appContext, databaseManager, slotToSave.data!!,
                cloudSaveCl, slotToSave.requestId ?: CloudSaveClientProvider.newRequestId(), forceSave
            )
            withContext(Dispatchers.IO) { task.invoke() }
        } catch (e: Exception) {
            val errorStatus = resolveProfileError(slotToSave.profileGuid)
            (cloudSaveCl as CloudSaveEventLogger).logWriteEvent(CloudSaveWriteType.saveSlot, slotToSave.slotId, null, errorStatus.name, null)
            reportError("saveSlot(\"${slotToSave.slotId}\") threw an exception", errorStatus, e)
            ConflictStatusResult(errorStatus)
        }
        withNonCancellable { callback.onConflictStatusOperationResult(result) }
    }

    suspend fun readSlot2(profileId: String, slotId: String, requestUuid: String, databaseManager: SlotDatabase, callback: SlotInfoResultCallback) {
        val info = try {
            val task = ReadSlotOperation(profileId, slotId, userAgent, appContext, databaseManager, cloudSaveCl, requestUuid)
            withContext(Dispatchers.IO) { task.invoke() }
        } catch (e: Exception) {
            val errorStatus = resolveProfileError(profileId)
            reportError("readSlot(\"$slotId\") threw an exception", errorStatus, e)
            CloudSaveLogs.logClReadResponse(cloudSaveCl, CloudSaveReadType.readId, slotId, null, errorStatus.name)
            // A failed read still returns a result, with an empty container and the error status.
            SlotInfoResult(BlobContainer(null, null), errorStatus)
        }
        withNonCancellable { callback.onSlotInfoResult(info) }
    }
}
