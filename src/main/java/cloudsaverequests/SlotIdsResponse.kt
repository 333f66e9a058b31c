/*
 * Pairs a lookup's status with the slot client ids it returned.
 */
package cloudsaverequests

import app.cloudsave.OperationStatus

data class SlotIdsResponse(
    val responseStatus: OperationStatus,
    val slotIds: List<String>
)
