package app.ui.events

import app.social2.SocialPlayer

/** Block chosen in the player's menu: opens the block confirmation for the whole player. */
data class BlockHandler(val socialPlayer: SocialPlayer) : ActionUiEvent {
  override fun toString(): String = "OnBlockPlayerClick(socialPlayer=$socialPlayer)"
}
