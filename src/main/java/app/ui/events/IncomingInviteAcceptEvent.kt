/*
 * Event for accepting the incoming invite from the given player id.
 */
package app.ui.events

data class IncomingInviteAcceptEvent(val playerId: String) : ActionUiEvent {
  override fun toString(): String = "OnIncomingInviteAcceptClick(playerId=$playerId)"
}
