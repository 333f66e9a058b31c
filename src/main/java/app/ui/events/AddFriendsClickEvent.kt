/*
 * Singleton add-friends click event with a fixed hash code and its own log label.
 */
package app.ui.events

object AddFriendsClickEvent : ActionUiEvent {
  override fun equals(other: Any?): Boolean = this === other || other is AddFriendsClickEvent

  override fun hashCode(): Int = -39853663

  override fun toString(): String = "OnAddFriendsClick"
}
