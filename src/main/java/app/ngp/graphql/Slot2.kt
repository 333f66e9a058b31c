/*
 * Pairs a non-null slotClientId with its CurrentSnapshot3; toString prints the shorter label Slot.
 */
package app.ngp.graphql

public data class Slot2(
  public val slotClientId: String,
  public val currentSnapshot: CurrentSnapshot3,
) {
  public override fun toString(): String =
      "Slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
}
