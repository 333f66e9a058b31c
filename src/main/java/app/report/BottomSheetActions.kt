/*
 * Holds up to two sheet actions, each with enabled, in-progress and success flags; null means no
 * such action, and the defaults are enabled and idle.
 */
package app.report

import app.actions.LabeledAction
import app.actions.NamedAction

data class BottomSheetActions(
    val primaryAction: NamedAction? = null,
    val primaryActionEnabled: Boolean = true,
    val primaryActionInProgress: Boolean = false,
    val primaryActionSuccess: Boolean = false,
    val secondaryAction: LabeledAction? = null,
    val secondaryActionEnabled: Boolean = true,
    val secondaryActionInProgress: Boolean = false,
    val secondaryActionSuccess: Boolean = false,
)
