/*
 * Event for the unblock click on the given player id.
 */
package app.ui.events

data class UnblockPlayerClickEvent(val playerId: String) : ActionUiEvent {
  override fun toString(): String = "OnUnblockPlayerClick(playerId=$playerId)"
}
