package app.ui.events

import app.social2.SocialPlayer

/** Report chosen in the player's menu: opens the report sheet for the whole player. */
data class ReportHandler(val socialPlayer: SocialPlayer) : ActionUiEvent {
  override fun toString(): String = "OnReportPlayerClick(socialPlayer=$socialPlayer)"
}
