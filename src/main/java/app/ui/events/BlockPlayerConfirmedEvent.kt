/*
 * Event for a confirmed block of the player with the given id.
 */
package app.ui.events

data class BlockPlayerConfirmedEvent(val playerId: String) : ActionUiEvent {
  override fun toString(): String = "OnBlockPlayerConfirmedClick(playerId=$playerId)"
}
