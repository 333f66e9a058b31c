/*
 * Reads one cloud-save slot by id through a GraphQL query and turns the outcome into a
 * MutateSlotResponse. fetchSlot sends the query tagged with the request UUID, then hands the slot
 * payload to parseResponse, which picks a status from the payload's type name. A failure in either
 * step is mapped to a status, logged with the client's session and returned as an error response
 * built by createResponse.
 */
package cloudsaverequests

import com.apollographql.apollo3.api.ApolloResponse
import com.netflix.mediaclient.service.user.UserAgent
import app.cloudsave.OperationStatus
import app.cloudsaverequests.CloudSaveClient
import app.cloudsaverequests.CloudSaveEventLogger
import app.ngp.graphql.NgpProgressReadSlotQuery
import app.ngp.graphql.NgpProgressSlot2
import app.ngp.graphql.NgpProgressReadSlotQueryData as ReadSlotData
import app.graphql.types.ObjectTypeRefEpsilon
import app.graphql.types.SlotObjectType
import app.graphql.types.UnknownSlotObjectType
import cloudsave.CloudSaveClientProvider

class FetchSlotRequest(
    val slotId: String,
    val userAgent: UserAgent,
    val reqUuid: String,
    val cloudSaveCl: CloudSaveClient
) {
    /**
     * Builds a status-only response through the shared helper, always stamped with this request's
     * slot id and UUID, passing null as the fourth argument.
     */
    fun createResponse(
        status: OperationStatus,
        errorDescription: String?
    ): MutateSlotResponse {
        return CloudSaveClientProvider.helper.createResponse(
            slotId,
            reqUuid,
            status,
            null,
            errorDescription
        )
    }

    fun parseResponse(progress: NgpProgressSlot2?):
            MutateSlotResponse {
        // A missing payload, such as a response whose data is null, is reported as ERROR_NETWORK
        // with no description.
        if (progress == null) {
            return createResponse(
                OperationStatus.ERROR_NETWORK,
                null
            )
        }

        // For the slot type the result is OK with the current snapshot's id, base64 data and
        // timestamp string, each of which is null when any link in its chain is missing.
        return if (progress.typename == SlotObjectType.getInstance().name) {
            MutateSlotResponse(
                OperationStatus.OK,
                slotId,
                progress?.onNGPProgressSlot?.currentSnapshot?.snapshot?.snapshotId,
                progress?.onNGPProgressSlot?.currentSnapshot?.snapshot?.encoded?.base64,
                null,
                reqUuid,
                progress?.onNGPProgressSlot?.currentSnapshot?.snapshot?.timestamp?.toString()
            )
        } else {
            val status: OperationStatus
            // An unknown slot type name maps to ERROR_UNKNOWN_SLOT_ID with no description.
            if (progress.typename == UnknownSlotObjectType.getInstance().name) {
                status = OperationStatus.ERROR_UNKNOWN_SLOT_ID
            } else {
                // Validation errors return early so the server's description reaches the caller,
                // and every other failure has a null description.
                if (progress?.typename == ObjectTypeRefEpsilon.getInstance().name) {
                    val validation = progress?.onNGPProgressValidationError
                    return createResponse(
                        OperationStatus.ERROR_VALIDATION,
                        validation?.description
                    )
                }
                // Any type name not matched above ends up as ERROR_NETWORK.
                status = OperationStatus.ERROR_NETWORK
            }
            return createResponse(status, null)
        }
    }

    suspend fun fetchSlot(): MutateSlotResponse {
        val resp: com.apollographql.apollo3.api.ApolloResponse<ReadSlotData>

        val query = NgpProgressReadSlotQuery(
            slotId
        )
        try {
            // The query result is cast to the read-slot response type before use.
            resp = userAgent.graphQLRepository.query(query, requestUuid = reqUuid) as ApolloResponse<ReadSlotData>
        } catch (e: Exception) {
            // For a send failure, the status is derived from the exception and logged together
            // with the session of cloudSaveCl viewed as a CloudSaveEventLogger, and the exception
            // message becomes the error description.
            val operationStatus = CloudSaveClientProvider.helper.statusFromException(e)
            CloudSaveClientProvider.helper.logException(e.message,
                operationStatus, (cloudSaveCl as CloudSaveEventLogger).getSession(), e)
            return createResponse(operationStatus, e.message)
        }

        // Reading the payload is guarded on its own, so an exception while parsing is also turned
        // into a response with the same mapping and logging.
        try {
            val data = resp?.data
            val progress = data?.progressSlot
            return parseResponse(progress)
        } catch (e: Exception) {
            val operationStatus = CloudSaveClientProvider.helper.statusFromException(e)
            CloudSaveClientProvider.helper.logException(e.message,
                operationStatus, (cloudSaveCl as CloudSaveEventLogger).getSession(), e)
            return createResponse(operationStatus, e.message)
        }
    }
}
