/*
 * Holds a progress result tagged by a type-name string, carrying a nullable slot snapshot and a
 * nullable validation error; equality and hash use all three fields.
 */
package app.ngp.graphql

class NgpProgressSlot2(
  val typename: String,
  val onNGPProgressSlot: ProgressSlotSnapshot?,
  val onNGPProgressValidationError: ProgressValidationError?
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpProgressSlot2) return false

    if (typename != other.typename) return false
    if (onNGPProgressSlot != other.onNGPProgressSlot) return false
    if (onNGPProgressValidationError != other.onNGPProgressValidationError) return false

    return true
  }

  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + onNGPProgressSlot.hashCode()
    result = 31 * result + onNGPProgressValidationError.hashCode()
    return result
  }

  /**
   * The printed names differ from the property names, so logs show onNGPProgress_Slot rather than
   * onNGPProgressSlot.
   */
  override fun toString(): String = "NgpProgress_slot(__typename=$typename, onNGPProgress_Slot=$onNGPProgressSlot, onNGPProgress_ValidationError=$onNGPProgressValidationError)"

}
