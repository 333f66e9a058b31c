/*
 * Pairs a slot's client id with its current snapshot; neither field may be null.
 */
package app.ngp.graphql

data class NgpProgressSlot(
  val slotClientId: String,
  val currentSnapshot: CurrentSnapshot
) {
  override fun toString(): String =
    "NgpProgress_slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
}
