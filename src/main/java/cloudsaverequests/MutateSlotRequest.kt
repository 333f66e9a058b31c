/*
 * Deletes a cloud-save slot through a GraphQL mutation sent for a profile and request UUID, and
 * turns the outcome into a MutateSlotResponse. mutateSlot sends the mutation, then passes the
 * deleteSlot payload to parseResponse, which picks a status from the payload's type name: success,
 * slot conflict, unknown slot, validation error or anything else. Exceptions while sending or
 * while parsing are mapped to a status, logged with the client's session and returned through
 * createResponse.
 */
package cloudsaverequests

import com.apollographql.apollo3.api.ApolloResponse
import com.netflix.mediaclient.service.user.UserAgent
import app.cloudsave.OperationStatus
import app.cloudsaverequests.CloudSaveClient
import app.cloudsaverequests.CloudSaveEventLogger
import app.ngp.graphql.DeleteSlotData
import app.ngp.graphql.NgpProgressDeleteSlotMutation as DeleteSlotMutation
import app.ngp.graphql.NgpProgressDeleteSlot
import app.graphql.types.FrameObjectType
import app.graphql.types.ObjectTypeRefEpsilon
import app.graphql.types.SuccessObjectType
import app.graphql.types.UnknownSlotObjectType
import cloudsave.CloudSaveClientProvider

class MutateSlotRequest(
    val slotId: String,
    val snapshotId: String?,
    val requestUuid: String,
    val userAgent: UserAgent,
    val profileGuid: String,
    val cloudSaveCl: CloudSaveClient
) {
    suspend fun mutateSlot(): MutateSlotResponse {
        val resp: com.apollographql.apollo3.api.ApolloResponse<DeleteSlotData>
        try {
            // snapshotId may be null and is passed unchanged alongside the slot id.
            val mutation = DeleteSlotMutation(
                slotId,
                snapshotId
            )

            // The second argument is passed as null, while profileGuid and requestUuid travel with
            // the mutation and the result is cast to the delete-slot response type.
            resp = userAgent.graphQLRepository.mutate(mutation, null, profileGuid, requestUuid = requestUuid) as ApolloResponse<DeleteSlotData>
        } catch (e: Exception) {
            // A send failure is mapped to a status, logged with the session from cloudSaveCl
            // viewed as a CloudSaveEventLogger, and returned with the exception message as its
            // description.
            val operationStatus = CloudSaveClientProvider.helper.statusFromException(e)
            CloudSaveClientProvider.helper.logException(e.message, operationStatus, (cloudSaveCl as CloudSaveEventLogger).getSession(), e)
            return createResponse(operationStatus, e.message)
        }

        // Parsing has its own guard, so an exception while reading the payload is handled with the
        // same mapping and logging.
        try {
            val data = resp.data
            val deleteSlot = data?.ngpProgress_deleteSlot
            return parseResponse(deleteSlot)

        } catch (e: Exception) {
            val operationStatus = CloudSaveClientProvider.helper.statusFromException(e)
            CloudSaveClientProvider.helper.logException(e.message, operationStatus, (cloudSaveCl as CloudSaveEventLogger).getSession(), e)
            return createResponse(operationStatus, e.message)
        }
    }

    fun parseResponse(progress: NgpProgressDeleteSlot?):
            MutateSlotResponse {
        // A null payload, for example when the response has no data, becomes ERROR_NETWORK with no
        // description.
        if (progress == null) {
            return createResponse(OperationStatus.ERROR_NETWORK, null)
        }

        // On success the slot id comes from slotClientId, falling back to this request's slotId
        // when that is null, and lastSnapshotId becomes the current snapshot id, with no data or
        // timestamp.
        return if (progress.__typename == SuccessObjectType.getInstance().name) {
            val success = progress.onNGPProgress_DeleteSlotSuccess
            MutateSlotResponse(
                OperationStatus.OK,
                success?.slotClientId ?: slotId,
                success?.lastSnapshotId,
                null,
                null,
                requestUuid,
                null
            )

        } else if (progress.__typename == FrameObjectType.getInstance().name) {
            // A conflict yields SLOT_CONFLICT carrying the conflict error's current snapshot id,
            // base64 data and timestamp, so it is the only failure that returns snapshot contents.
            val error = progress.onNGPProgress_SlotConflictError
            MutateSlotResponse(
                OperationStatus.SLOT_CONFLICT,
                slotId,
                error?.currentSnapshot?.snapshot?.snapshotId,
                error?.currentSnapshot?.snapshot?.encoded?.base64,
                null,
                requestUuid,
                error?.currentSnapshot?.snapshot?.timestamp?.toString()
            )
        } else {
            val status: OperationStatus
            if (progress.__typename == UnknownSlotObjectType.getInstance().name) {
                // An unknown slot type name maps to ERROR_UNKNOWN_SLOT_ID with no description.
                status = OperationStatus.ERROR_UNKNOWN_SLOT_ID
            } else {
                if (progress.__typename == ObjectTypeRefEpsilon.getInstance()
                        .name
                ) {
                    // The validation case returns early so its description is kept, while every
                    // other failure below has a null description.
                    val validation = progress.onNGPProgress_ValidationError
                    return createResponse(OperationStatus.ERROR_VALIDATION, validation?.description)
                }
                // Any type name not matched above falls through to ERROR_NETWORK.
                status = OperationStatus.ERROR_NETWORK
            }
            return createResponse(status, null)
        }
    }

    /**
     * Every error response built here carries this request's slot id and UUID, with null as the
     * fourth helper argument.
     */
    fun createResponse(status: OperationStatus, errorDescription: String?): MutateSlotResponse {
        return CloudSaveClientProvider.helper.createResponse(slotId, requestUuid, status, null, errorDescription)
    }
}
