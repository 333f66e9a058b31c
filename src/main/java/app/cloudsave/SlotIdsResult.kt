/*
 * Holds a list of slot ids alongside the operation status and an optional error description.
 */
package app.cloudsave

class SlotIdsResult(val slotIds: List<String>, status: OperationStatus, errorDescription: String? = null) : BaseResult(status, errorDescription) {
}
