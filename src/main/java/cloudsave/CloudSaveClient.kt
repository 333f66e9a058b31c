package cloudsave

import android.content.Context
import app.cloudsave.OperationStatus
import cloudsaverequests.MutateSlotResponse
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.Conflict
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.ClockUtil
import com.netflix.mediaclient.util.ConnectivityUtil
import com.netflix.mediaclient.util.TimeFormatUtil
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import cloudsave.db.ConflictData
import cloudsave.db.DatabaseQueries
import cloudsave.db.SlotDatabase
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CompletionException
import java.util.zip.CRC32
import android.database.sqlite.SQLiteFullException

/**
 * Stateless helpers for cloud-save operations.
 */
object CloudSaveClient {

    /**
     * Returns a new [Slot] equal to [slot] but with its timestamp normalised
     * by [normalizeTimestamp].
     */
    private fun copySlot(slot: Slot): Slot {
        // Only the timestamp is rewritten; every other field is carried over from slot as it is.
        val normalisedTimestamp = normalizeTimestamp(slot.timestamp)
        return Slot(
            profileGuid = slot.profileGuid,
            slotId = slot.slotId,
            data = slot.data,
            type = slot.type,
            reqSnapshotId = slot.reqSnapshotId,
            revision = slot.revision, // Puts the UUID in the revision field
            timestamp = normalisedTimestamp
        )
    }

    /**
     * Normalises a timestamp string to ISO-8601.
     *
     * Handles these inputs:
     *  1. **ISO-8601** → returned unchanged.
     *  2. **Epoch millis** → converted to ISO-8601.
     *  3. **`null`** or anything else → current time.
     */
    private fun normalizeTimestamp(currentTimeMs: String?): String {
        // A null timestamp becomes the current time, so the returned string is never null.
        if (currentTimeMs == null) return TimeFormatUtil.convertMillisToIso8601(ClockUtil.currentTimeMillis())

        return try {
            // Attempt to parse as an Instant (ISO-8601 format).
            Instant.parse(currentTimeMs)
            // The parsed Instant is discarded and the original text is returned, so any string
            // that Instant.parse accepts keeps its exact formatting.
            currentTimeMs // Valid ISO-8601 — pass through unchanged.
        } catch (_: DateTimeParseException) {
            // Not ISO-8601. Check if it is numeric: if not, fall back to now.
            if (currentTimeMs.toLongOrNull() != null) {
                TimeFormatUtil.convertMillisToIso8601(currentTimeMs.toLong()) // Epoch millis — convert to ISO-8601.
            } else {
                // Any other text, such as a locale-formatted date, is replaced by the current
                // time, so the original value is lost.
                TimeFormatUtil.convertMillisToIso8601(ClockUtil.currentTimeMillis()) // Non-numeric — fall back to now.
            }
        }
    }

    /**
     * Converts a [ConflictData] pair into a [Conflict], remote version first.
     * Both slots of the pair must be present.
     */
    fun buildConflict(slotTuple: ConflictData): Conflict = Conflict(
        slotTuple.remote!!.let { Base64BlobContainer(it.timestamp, it.data) },
        slotTuple.local.let { Base64BlobContainer(it?.timestamp, it!!.data) },
    )

    /**
     * Creates a local copy of [localSlot] for [callerGuid] with state 2.
     * A missing timestamp is replaced by the current time.
     */
    fun createLocalSlot(callerGuid: String, localSlot: Slot) = Slot(
        profileGuid = callerGuid,
        slotId = localSlot.slotId,
        data = localSlot.data,
        type = 2,
        reqSnapshotId = null,
        revision = null,
        timestamp = localSlot.timestamp ?: TimeFormatUtil.convertMillisToIso8601(ClockUtil.currentTimeMillis()),
    )

    /**
     * Creates a [Slot] with state 0 from a successful [MutateSlotResponse].
     * A missing timestamp is replaced by the current time.
     */
    fun slotFromResponse(callerGuid: String, response: MutateSlotResponse) = Slot(
        profileGuid = callerGuid,
        slotId = response.slotId,
        data = response.base64String,
        type = 0,
        reqSnapshotId = response.currentSnapshotId,
        revision = null,
        timestamp = response.remoteTimestamp ?: TimeFormatUtil.convertMillisToIso8601(ClockUtil.currentTimeMillis()),
    )

    /**
     * Creates a new Slot record with state 3. If [localTimeStamp]
     * is null, the current local time is used.
     */
    fun createSlot(
        profileGuid: String,
        slotId: String,
        reqUuid: String,
        localTimeStamp: Long? = null,
        base64Content: String? = null,
        reqSnapshotId: String? = null,
    ): Slot {
        // The timestamp is always set. localTimeStamp is in epoch millis, and without it the slot
        // is stamped with the current time.
        return Slot(
            profileGuid = profileGuid,
            slotId = slotId,
            data = base64Content,
            type = 3,
            reqSnapshotId = reqSnapshotId,
            revision = reqUuid,
            timestamp = localTimeStamp?.let { TimeFormatUtil.convertMillisToIso8601(it) }
                ?: TimeFormatUtil.convertMillisToIso8601(ClockUtil.currentTimeMillis())
        )
    }

    /**
     * Maps the [OperationStatus] of an operation to the status reported to the caller.
     *
     * If the profile GUID captured at queue time no longer matches the current
     * profile, the operation is reported as interrupted; a missing [slotId]
     * is reported as an unknown error. Otherwise [status] is returned unchanged.
     */
    fun resolveStatus(
        status: OperationStatus,
        slotId: String?,
        callerGuid: String,
        currentGuid: String?,
    ): OperationStatus = when {
        // The profile check comes first, so a profile switch is reported even when slotId is null.
        // A null currentGuid never equals callerGuid, so it also counts as a switch.
        callerGuid != currentGuid -> OperationStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
        // Reached only when the profile still matches.
        slotId == null -> OperationStatus.ERROR_UNKNOWN
        else -> status
    }

    /**
     * Maps an [Exception] thrown by the SDK to the most appropriate
     * [OperationStatus], distinguishing I/O, internal, and network errors.
     */
    fun statusFromException(exception: Throwable): OperationStatus = when (exception) {
        is SQLiteFullException -> OperationStatus.ERROR_IO
        is NumberFormatException, is CompletionException -> OperationStatus.ERROR_INTERNAL
        else -> OperationStatus.ERROR_NETWORK
    }

    /**
     * Builds a [MutateSlotResponse] for a failed operation, carrying
     * [status] and [errorMsg] but no slot data.
     */
    fun createResponse(
        slotId: String,
        requestUuid: String,
        status: OperationStatus,
        remoteTimeStamp: String?,
        errorMsg: String?,
    ) = MutateSlotResponse(
        status,
        slotId,
        null,
        null,
        errorMsg,
        requestUuid,
        remoteTimeStamp,
    )

    /**
     * Deletes the slots of [callerGuid] (if non-null) and then runs the
     * database cleanup for [callerGuid].
     */
    suspend fun deleteSlots(callerGuid: String?, databaseManager: SlotDatabase) {
        // With a null guid no profile slots are deleted, but cleanUp still runs and receives the
        // null.
        if (callerGuid != null) {
            databaseManager.deleteProfileSlots(callerGuid)
        }
        // Runs after the profile slots are deleted, whether or not any deletion happened.
        databaseManager.cleanUp(callerGuid)
    }

    /**
     * Fetches a [ConflictData] tuple: the local slot (state 2, or else one in
     * [DatabaseQueries.fallbackStates]) and the remote slot (state 0).
     */
    suspend fun fetchSlotTuple(
        callerGuid: String,
        reqSlotId: String,
        databaseManager: SlotDatabase,
    ): ConflictData {
        // A slot in state 2 takes precedence. The fallback states are searched only when none
        // exists.
        val slotLocal = databaseManager.findSlot(callerGuid, reqSlotId, 2)
            // No slot in state 2: fall back to any slot in the fallback states.
            ?: databaseManager.findSlotInStates(callerGuid, reqSlotId, DatabaseQueries.fallbackStates())
        // The remote slot is always read in state 0, whatever local state was found.
        val slotRemote = databaseManager.findSlot(callerGuid, reqSlotId, 0)
        // Only the local slot is copied with a normalised timestamp. The remote slot is returned
        // as stored, and either side may be null.
        return ConflictData(slotLocal?.let(CloudSaveClient::copySlot), slotRemote)
    }

    /** Generates a new unique request identifier. */
    fun generateUuid(): String = UUID.randomUUID().toString()

    /**
     * Extracts the numeric error code string from a [com.netflix.games.Error], or
     * returns `"0"` when the error object itself is null.
     */
    fun errorCodeString(error: com.netflix.games.Error?): String = error?.code?.toString() ?: "0"

    /** Returns the CRC32 checksum of the UTF-8 encoding of [base64Input]. */
    fun crc32Of(base64Input: String): String {
        // The input is hashed as text, so two different Base64 encodings of the same bytes give
        // different checksums.
        val crc = CRC32()
        // Kotlin's toByteArray() defaults to UTF-8.
        crc.update(base64Input.toByteArray())
        // CRC32.value is an unsigned 32-bit value held in a Long, so the string is a decimal from
        // 0 to 4294967295 and never negative.
        return crc.value.toString()
    }

    /** Base64-encodes a byte array, or returns null if [data] is null. */
    fun encodeBase64(data: ByteArray?): String? =
        data?.let { Base64.getEncoder().encodeToString(it) }

    /** Base64-decodes a string, or returns null if [base64String] is null. */
    fun decodeBase64(base64String: String?): ByteArray? =
        base64String?.let { Base64.getDecoder().decode(it) }

    /**
     * Logs an [Exception] to both the local log and the
     * Netflix CL (Client Logging) pipeline.
     */
    fun logException(
        errorMsg: String?,
        status: OperationStatus,
        sessionId: String?,
        exception: Throwable,
    ) {
        // The local log receives only exception.toString(), and the full stack trace is printed
        // separately.
        Log.error("nf_zenvadex_exception", exception.toString())
        exception.printStackTrace()

        // The exception is wrapped so the reported stack trace carries errorMsg, or status.name
        // when errorMsg is null, together with the original cause.
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.zenvaDex,
                ErrorDetails(
                    status.name,
                    status.code.toString(),
                    null,
                    Log.getStackTraceString(
                        CloudSaveException(
                            errorMsg ?: status.name,
                            exception,
                        )
                    ),
                    null,
                ),
                sessionId
            )
        )
    }

    /**
     * Verbose diagnostic logging for a local/remote [ConflictData] pair.
     * Prints the first 10 characters of each slot's data payload.
     */
    fun logSlotTuple(
        tag: String,
        profileGuid: String,
        reqSlotId: String,
        reqUuid: String?,
        status: OperationStatus,
        slotTuple: ConflictData
    ) {

        // coerceAtMost keeps substring in range for data shorter than 10 characters. For "abc" the
        // result is "abc". Null data is logged as "null".
        val slotLocalDataEnd = slotTuple.local?.data?.let { it.substring(0, it.length.coerceAtMost(10)) }
        Log.debug(
            tag,
            "slotTuple(local)  $profileGuid, $reqSlotId, $reqUuid, ${status.name}, data: ${slotLocalDataEnd}"
        )
        // Same truncation for the remote payload.
        val slotRemoteDataEnd = slotTuple.remote?.data?.let { it.substring(0, it.length.coerceAtMost(10)) }
        Log.debug(
            tag,
            "slotTuple(remote) $profileGuid, $reqSlotId, $reqUuid, status: ${status.name}, data: ${slotRemoteDataEnd}"
        )
    }

    /**
     * Returns true if the device has no active network connection.
     */
    fun isOffline(context: Context): Boolean {
        // This returns the inverse of ConnectivityUtil.isConnected for the given context.
        return !ConnectivityUtil.isConnected(context)
    }

    /**
     * Returns true if [response] is [OperationStatus.ERROR_NETWORK].
     */
    fun isNetworkError(response: OperationStatus): Boolean =
        response == OperationStatus.ERROR_NETWORK

    /** Maps a [com.netflix.games.Error] to its error string, or `"OK"` when there is none. */
    fun errorMessage(error: com.netflix.games.Error?): String = error?.code?.let { ErrorCodes.getErrorString(it) } ?: "OK"
}
