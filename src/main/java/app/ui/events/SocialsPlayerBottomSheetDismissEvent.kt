/*
 * Dismissal event for the player bottom sheet, flagging whether the flow ends.
 */
package app.ui.events

data class SocialsPlayerBottomSheetDismissEvent(val endOfFlow: Boolean) : ActionUiEvent {
  override fun toString(): String = "OnSocialsPlayerBottomSheetDismiss(endOfFlow=$endOfFlow)"
}
