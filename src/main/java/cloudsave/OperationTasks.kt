package cloudsave

import android.content.Context
import app.cloudsaverequests.CloudSaveClient
import app.cloudsaverequests.CloudSaveEventLogger
import app.cloudsave.ConflictResult
import app.cloudsave.ConflictStatusResult
import app.cloudsave.OperationStatus
import app.cloudsave.SlotIdsResult
import app.cloudsave.SlotInfoResult
import app.cloudsave.StatusResult
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.service.user.UserAgent
import cloudsave.db.SlotDatabase

// The operation manager runs each operation as a task: `task.invoke()`.

internal suspend operator fun DeleteSlotOperation.invoke(): ConflictResult = DeleteSlotAction(this).invokeSuspend()

internal suspend operator fun ReadSlotOperation.invoke(): SlotInfoResult = readSlotCoroutine()

/**
 * Saves a slot: the write is stored as in flight (or, offline, as pending for the next sync) and
 * then sent on top of the last known server snapshot.
 */
internal suspend operator fun SaveSlotOperation.invoke(): ConflictStatusResult {
    val slot = helper.createSlot(callerGuid, reqSlotId, reqUuid, null, base64Content)
    if (helper.isOffline(applicationContext)) {
        persistSlot(slot, true)
        return createResult(reqSlotId, null, null, reqUuid, OperationStatus.OK, null) as ConflictStatusResult
    }
    persistSlot(slot, false)
    return uploadSnapshot("nf_zenvadex_OperationSaveSlot", slot, cloudSaveCl) as ConflictStatusResult
}

/** Resolves one slot's conflict with a fresh request id. */
internal class ResolveConflictCoroutine(
    private val profileGuid: String,
    private val slotId: String,
    private val userAgent: UserAgent,
    private val appContext: Context,
    private val databaseManager: SlotDatabase,
    private val cloudSaveCl: CloudSaveClient,
    private val resolution: ConflictResolution,
) {
    suspend fun invoke(): StatusResult = ResolveConflictLambda(
        OperationResolveConflict(profileGuid, slotId, userAgent, appContext, databaseManager, resolution, cloudSaveCl, helper.generateUuid()),
    )()
}

/** Lists the profile's slot ids; its read events carry no session. */
internal class SlotIdsRequestCoroutine(
    private val profileGuid: String,
    private val userAgent: UserAgent,
    private val appContext: Context,
    private val databaseManager: SlotDatabase,
    private val reqUuid: String,
) {
    suspend fun invoke(): SlotIdsResult =
        GetIdsOperation(profileGuid, userAgent, appContext, databaseManager, CloudSaveEventLogger(null), reqUuid).runOperation()
}
