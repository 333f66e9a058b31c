package cloudsave

import android.content.Context
import app.cloudsave.OperationStatus

/** The cloud-save helpers of [CloudSaveClient] under the names the operations reach them by. */
object CloudSaveClientProvider {
    val helper: CloudSaveClient get() = CloudSaveClient
    val slotSyncHelper: CloudSaveClient get() = CloudSaveClient
    val slotSync: CloudSaveClientProvider get() = this
    val codec: Codec get() = Codec
    val holder: CloudSaveClientProvider get() = this

    object Codec {
        fun encode(bytes: ByteArray?): String? = CloudSaveClient.encodeBase64(bytes)
        fun decode(base64: String?): ByteArray? = CloudSaveClient.decodeBase64(base64)
    }

    fun newRequestId(): String = CloudSaveClient.generateUuid()
    fun encodeBase64(data: ByteArray?): String? = CloudSaveClient.encodeBase64(data)
    fun crc32Of(base64Input: String): String = CloudSaveClient.crc32Of(base64Input)

    /** The profile a slot is filed under when it names none. */
    // Read only where a slot has no profile, which Slot does not allow.
    fun defaultProfileId(): String = ""

    /** Syncing is blocked while the device is offline. */
    fun isBlocked(context: Context): Boolean = CloudSaveClient.isOffline(context)
    fun isOffline(context: Context): Boolean = CloudSaveClient.isOffline(context)
    fun isNetworkError(status: OperationStatus): Boolean = CloudSaveClient.isNetworkError(status)
    fun statusFromException(e: Throwable): OperationStatus = CloudSaveClient.statusFromException(e)
    fun logException(message: String?, responseStatus: OperationStatus, session: String?, exception: Throwable) =
        CloudSaveClient.logException(message, responseStatus, session, exception)
    suspend fun deleteSlots(callerGuid: String?, db: cloudsave.db.SlotDatabase) = CloudSaveClient.deleteSlots(callerGuid, db)
    suspend fun fetchSlotTuple(callerGuid: String, slotId: String, db: cloudsave.db.SlotDatabase) =
        CloudSaveClient.fetchSlotTuple(callerGuid, slotId, db)
    fun createLocalSlot(callerGuid: String, slot: com.netflix.nfgsdk.internal.cloudsave.db.Slot) = CloudSaveClient.createLocalSlot(callerGuid, slot)
    fun slotFromResponse(callerGuid: String, response: cloudsaverequests.MutateSlotResponse) = CloudSaveClient.slotFromResponse(callerGuid, response)
    fun createResponse(slotId: String, requestUuid: String, responseStatus: OperationStatus, remoteTimeStamp: String?, description: String?) =
        CloudSaveClient.createResponse(slotId, requestUuid, responseStatus, remoteTimeStamp, description)
}

/** The cloud-save helpers, as the read operation reaches them. */
internal val helper: CloudSaveClient get() = CloudSaveClient
