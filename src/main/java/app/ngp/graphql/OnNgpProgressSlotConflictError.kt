/*
 * Data holder for a progress slot conflict error, carrying the conflicting current snapshot when
 * present.
 */
package app.ngp.graphql

public data class OnNgpProgressSlotConflictError(
  public val currentSnapshot: CurrentSnapshot4?,
) {
  public override fun toString(): String =
      "OnNGPProgress_SlotConflictError(currentSnapshot=$currentSnapshot)"
}
