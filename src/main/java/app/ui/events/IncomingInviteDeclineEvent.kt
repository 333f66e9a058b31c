/*
 * Event for declining the incoming invite from the given player id.
 */
package app.ui.events

data class IncomingInviteDeclineEvent(val playerId: String) : ActionUiEvent {
  override fun toString(): String = "OnIncomingInviteDeclineClick(playerId=$playerId)"
}
