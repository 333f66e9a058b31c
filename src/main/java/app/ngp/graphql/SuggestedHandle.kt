/*
 * Holds a suggested handle string and a required Int named nextAvailableAfterMillis.
 */
package app.ngp.graphql

data class SuggestedHandle(
  val handle: kotlin.String,
  val nextAvailableAfterMillis: kotlin.Int,
) {
  override fun toString(): String = "OnNGPPlayer_SuggestedHandle(handle=$handle, nextAvailableAfterMillis=$nextAvailableAfterMillis)"
}
