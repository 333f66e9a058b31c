/*
 * Event for a click on the player row with the given id.
 */
package app.ui.events

data class PlayerRowClickEvent(val playerId: String) : ActionUiEvent {
  override fun toString(): String = "OnPlayerRowClick(playerId=$playerId)"
}
