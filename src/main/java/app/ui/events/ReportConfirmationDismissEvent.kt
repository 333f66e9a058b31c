/*
 * Report-sheet dismissal event with an end-of-flow flag and an optional follow-up event, null by
 * default.
 */
package app.ui.events

data class ReportConfirmationDismissEvent(
  val endOfFlow: Boolean,
  val uiEventAfterDismiss: ActionUiEvent? = null,
) : ActionUiEvent {
  override fun toString(): String =
    "OnReportConfirmationBottomSheetDismiss(endOfFlow=$endOfFlow, uiEventAfterDismiss=$uiEventAfterDismiss)"
}
