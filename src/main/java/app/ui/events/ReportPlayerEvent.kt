package app.ui.events

import app.social2.PlayerBadge

/** The report form was submitted; the badge's title is the reported player's id. */
data class ReportPlayerEvent(val badge: PlayerBadge) : ActionUiEvent {
  override fun toString(): String = "OnReportPlayer(badge=$badge)"
}
