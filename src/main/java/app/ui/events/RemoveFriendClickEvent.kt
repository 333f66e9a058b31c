/*
 * Event for the remove-friend click on the given player id.
 */
package app.ui.events

data class RemoveFriendClickEvent(val playerId: String) : ActionUiEvent {
  override fun toString(): String = "OnRemoveFriendClick(playerId=$playerId)"
}
