/*
 * Data class describing one dropdown entry in a social sheet: its action, label, icon, click event
 * and dismiss behaviour.
 */
package app.sheet

import app.social.db.SocialAction
import app.ui.events.ActionUiEvent
import com.netflix.hawkins.consumer.icons.HawkinsIcon

data class SocialBottomSheetDropdownAction(
    val socialAction: SocialAction,
    val text: String,
    val icon: HawkinsIcon,
    val socialsListUiEventOnClicked: ActionUiEvent,
    val dismissBottomSheetOnClicked: Boolean,
    val endOfFlowAfterDismiss: Boolean,
)
