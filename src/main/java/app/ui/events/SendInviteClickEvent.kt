/*
 * Event for sending an invite to the given player id.
 */
package app.ui.events

data class SendInviteClickEvent(val playerId: String) : ActionUiEvent {
  override fun toString(): String = "OnSendInviteClick(playerId=$playerId)"
}
