package app.ngp.graphql

/**
 * The slot as saved, with its new current snapshot.
 */
data class SaveSlotSuccess(
  val slot: Slot2
)
