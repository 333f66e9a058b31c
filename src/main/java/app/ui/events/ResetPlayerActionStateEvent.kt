/*
 * Event asking to reset the state of one social action for the given player id.
 */
package app.ui.events

import app.social.db.SocialAction

data class ResetPlayerActionStateEvent(
  val playerId: String,
  val socialAction: SocialAction
) : ActionUiEvent {
  override fun toString(): String =
    "OnResetPlayerActionState(playerId=$playerId, socialAction=$socialAction)"
}
