/*
 * Holds a save-slot result's __typename and three optional parts: a slot conflict error, a success
 * and a validation error. All four fields take part in equality, hashing and toString. Two results
 * are equal only when each part matches, and null matches only null.
 */
package app.ngp.graphql

public class NgpProgressSaveSlot(
  public val typename: String,
  public val onNGPProgressSlotConflictError: OnNgpProgressSlotConflictError?,
  public val onNGPProgressSaveSlotSuccess: SaveSlotSuccess?,
  public val onNGPProgressValidationError: OnNgpProgressValidationError?,
) {
  public override fun equals(other: Any?): Boolean = other is NgpProgressSaveSlot &&
      typename == other.typename && onNGPProgressSlotConflictError ==
      other.onNGPProgressSlotConflictError && onNGPProgressSaveSlotSuccess ==
      other.onNGPProgressSaveSlotSuccess && onNGPProgressValidationError ==
      other.onNGPProgressValidationError

  public override fun hashCode(): Int {
    // Each nullable part adds 0 when it is null. With all three null, the hash is
    // typename.hashCode() * 29791, which is 31 cubed.
    var result = typename.hashCode()
    result = result * 31 + (onNGPProgressSlotConflictError?.hashCode() ?: 0)
    result = result * 31 + (onNGPProgressSaveSlotSuccess?.hashCode() ?: 0)
    result = result * 31 + (onNGPProgressValidationError?.hashCode() ?: 0)
    return result
  }

  /**
   * The printed labels use the underscored GraphQL names, not the Kotlin property names.
   */
  public override fun toString(): String =
      "NgpProgress_saveSlot(__typename=${typename}, onNGPProgress_SlotConflictError=${onNGPProgressSlotConflictError}, onNGPProgress_SaveSlotSuccess=${onNGPProgressSaveSlotSuccess}, onNGPProgress_ValidationError=${onNGPProgressValidationError})"
}
