/*
 * Fetches the ids of saved progress slots with one GraphQL query, tagged with the caller's request
 * id, and wraps them in a SlotIdsResponse. The ids keep the order in which the query returned the
 * slots.
 */
package cloudsaverequests

import app.cloudsave.OperationStatus
import app.ngp.graphql.NgpProgressData
import app.ngp.graphql.ProgressSlotIdsQuery as NgpProgressSlotsQuery
import com.netflix.mediaclient.service.user.UserAgent

class SlotListRequest(
    private val userAgent: UserAgent,
    private val requestUuid: String,
) {

    suspend fun fetchSlotIds(): SlotIdsResponse {
        val response = userAgent.getGraphQLRepository().query(
            NgpProgressSlotsQuery(), requestUuid = requestUuid
        )
        // Permission errors are reported as a network error with no slots
        if (!response.errors.isNullOrEmpty() &&
            response.errors!!.any { it.extensions?.get("errorType") == "PERMISSION_DENIED" }) {
            return SlotIdsResponse(
                responseStatus = OperationStatus.ERROR_NETWORK,
                slotIds = emptyList()
            )
        }
        val data: NgpProgressData = response.dataAssertNoErrors
        val slots = data.ngpProgress_slots
        val ids = slots.map { it.slotClientId }
        return SlotIdsResponse(
            responseStatus = OperationStatus.OK,
            slotIds = ids
        )
    }

}
