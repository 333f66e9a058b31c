package cloudsaverequests

import app.cloudsave.OperationStatus
import app.cloudsaverequests.CloudSaveClient
import app.cloudsaverequests.CloudSaveClientImpl
import app.graphql.types.FrameObjectType
import app.graphql.types.InternalErrorType
import app.graphql.types.ObjectTypeConstants18
import app.graphql.types.ObjectTypeRefEpsilon
import app.graphql.types.SizeLimitExceededErrorType
import app.graphql.types.SlotLimitExceededErrorSchema
import app.ngp.graphql.NgpProgressSaveSlot
import app.ngp.graphql.NgpProgressSaveSlotMutation
import cloudsave.CloudSaveClientProvider
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Saves one payload into a slot and turns every outcome, including failures, into a
 * MutateSlotResponse.
 */
class CloudSaveRequest(
    private val slotId: String,
    private val clientId: String?,
    private val payload: String,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val profileGuid: String,
    private val cloudSaveClient: CloudSaveClient,

    ) {

    private fun errorResponse(responseStatus: OperationStatus, description: String?): MutateSlotResponse =
        CloudSaveClientProvider.createResponse(
            slotId = slotId,
            requestUuid = requestUuid,
            responseStatus = responseStatus,
            null,
            description = description
        )

    /**
     * A missing result is treated like a network failure, as is any typename not matched below.
     */
    private fun mapResponse(data: NgpProgressSaveSlot?) = if (data == null) {
        errorResponse(
            responseStatus = OperationStatus.ERROR_NETWORK,
            description = null
        )
    } else when (data.typename) {
        ObjectTypeConstants18.type.name ->
            MutateSlotResponse(
                responseStatus = OperationStatus.OK,
                slotId = slotId,
                remoteTimestamp = null,
                currentSnapshotId = data.onNGPProgressSaveSlotSuccess?.slot?.currentSnapshot?.snapshotLite?.uuid?.toString(),
                base64String = payload,
                requestUuid = requestUuid,
                errorDescription = null
            )
        // On conflict the response describes the snapshot already held by the server, not the one
        // sent here.
        FrameObjectType.type.name ->
            MutateSlotResponse(
                responseStatus = OperationStatus.SLOT_CONFLICT,
                slotId = slotId,
                remoteTimestamp = data.onNGPProgressSlotConflictError?.currentSnapshot?.snapshot?.timestamp?.toString(),
                currentSnapshotId = data.onNGPProgressSlotConflictError?.currentSnapshot?.snapshot?.snapshotId,
                base64String = data.onNGPProgressSlotConflictError?.currentSnapshot?.snapshot?.encoded?.base64,
                requestUuid = requestUuid,
                errorDescription = null
            )
        InternalErrorType.type.name -> errorResponse(
            responseStatus = OperationStatus.ERROR_INTERNAL,
            description = null
        )
        SlotLimitExceededErrorSchema.type.name -> errorResponse(
            responseStatus = OperationStatus.ERROR_SLOT_LIMIT_EXCEEDED,
            description = null
        )
        SizeLimitExceededErrorType.type.name -> errorResponse(
            responseStatus = OperationStatus.ERROR_SIZE_LIMIT_EXCEEDED,
            description = null
        )
        // Only validation errors carry the server's message through as the description.
        ObjectTypeRefEpsilon.type.name -> errorResponse(
            responseStatus = OperationStatus.ERROR_VALIDATION,
            description = data.onNGPProgressValidationError?.description
        )
        else -> errorResponse(
            responseStatus = OperationStatus.ERROR_NETWORK,
            description = null
        )
    }

    /**
     * Sends the save mutation for this slot and maps the typed result to a response.
     */
    suspend fun fetchSlot(): MutateSlotResponse {
        return try {
            val response = userAgent.getGraphQLRepository().mutate(
                NgpProgressSaveSlotMutation(
                    slotName = slotId,
                    snapShotId = clientId,
                    base64Data = payload,
                    crc = CloudSaveClientProvider.crc32Of(payload),
                ),
                null,
                profileGuid,
                false,
                requestUuid
            )
            mapResponse(
                data = response.data?.ngpProgress_saveSlot
            )
        } catch (ex: Exception) {
            // Any exception is logged and returned as an error response whose status is derived
            // from it, with its message as the description.
            val status = CloudSaveClientProvider.statusFromException(ex)
            CloudSaveClientProvider.logException(
                message = ex.message,
                responseStatus = status,
                session = (cloudSaveClient as CloudSaveClientImpl).getSession(),
                exception = ex
            )
            errorResponse(
                responseStatus = status,
                description = ex.message
            )
        }
    }

}
