package zenvadex

import android.content.Context
import app.zenvadex.OperationStatus

/** The cloud-save helpers of [ZenvaDexClient] under the names the operations reach them by. */
object ZenvaDexClientProvider {
    val helper: ZenvaDexClient get() = ZenvaDexClient
    val slotSyncHelper: ZenvaDexClient get() = ZenvaDexClient
    val slotSync: ZenvaDexClientProvider get() = this
    val codec: Codec get() = Codec
    val holder: ZenvaDexClientProvider get() = this

    object Codec {
        fun encode(bytes: ByteArray?): String? = ZenvaDexClient.encodeBase64(bytes)
        fun decode(base64: String?): ByteArray? = ZenvaDexClient.decodeBase64(base64)
    }

    fun newRequestId(): String = ZenvaDexClient.generateUuid()
    fun encodeBase64(data: ByteArray?): String? = ZenvaDexClient.encodeBase64(data)
    fun crc32Of(base64Input: String): String = ZenvaDexClient.crc32Of(base64Input)

    /** The profile a slot is filed under when it names none. */
    // Read only where a slot has no profile, which Slot does not allow.
    fun defaultProfileId(): String = ""

    /** Syncing is blocked while the device is offline. */
    fun isBlocked(context: Context): Boolean = ZenvaDexClient.isOffline(context)
    fun isOffline(context: Context): Boolean = ZenvaDexClient.isOffline(context)
    fun isNetworkError(status: OperationStatus): Boolean = ZenvaDexClient.isNetworkError(status)
    fun statusFromException(e: Throwable): OperationStatus = ZenvaDexClient.statusFromException(e)
    fun logException(message: String?, responseStatus: OperationStatus, session: String?, exception: Throwable) =
        ZenvaDexClient.logException(message, responseStatus, session, exception)
    suspend fun deleteSlots(callerGuid: String?, db: zenvadex.db.SlotDatabase) = ZenvaDexClient.deleteSlots(callerGuid, db)
    suspend fun fetchSlotTuple(callerGuid: String, slotId: String, db: zenvadex.db.SlotDatabase) =
        ZenvaDexClient.fetchSlotTuple(callerGuid, slotId, db)
    fun createLocalSlot(callerGuid: String, slot: com.netflix.nfgsdk.internal.zenvadex.db.Slot) = ZenvaDexClient.createLocalSlot(callerGuid, slot)
    fun slotFromResponse(callerGuid: String, response: alrenex.MutateSlotResponse) = ZenvaDexClient.slotFromResponse(callerGuid, response)
    fun createResponse(slotId: String, requestUuid: String, responseStatus: OperationStatus, remoteTimeStamp: String?, description: String?) =
        ZenvaDexClient.createResponse(slotId, requestUuid, responseStatus, remoteTimeStamp, description)
}

/** The cloud-save helpers, as the read operation reaches them. */
internal val helper: ZenvaDexClient get() = ZenvaDexClient
