/*
 * Holds a delete-slot result whose __typename names the returned type, with one nullable field for
 * each outcome: slot conflict, success or validation error.
 */
package app.ngp.graphql

data class NgpProgressDeleteSlot(
    val __typename: String,
    val onNGPProgress_SlotConflictError: OnNgpProgressSlotConflictError?,
    val onNGPProgress_DeleteSlotSuccess: DeleteSlotSuccess?,
    val onNGPProgress_ValidationError: OnNgpProgressValidationError?
) {
    /**
     * Prints with the label NgpProgress_deleteSlot instead of the class name.
     */
    override fun toString(): String =
        "NgpProgress_deleteSlot(__typename=${__typename}, onNGPProgress_SlotConflictError=${onNGPProgress_SlotConflictError}" +
            ", onNGPProgress_DeleteSlotSuccess=${onNGPProgress_DeleteSlotSuccess}, onNGPProgress_ValidationError=${onNGPProgress_ValidationError})"
}
