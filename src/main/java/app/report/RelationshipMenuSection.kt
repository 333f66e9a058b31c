/*
 * Lays out a player's card across the top of a box and, at the top-right corner, an options menu
 * whose entries depend on the player's connection state. The presence value is first mapped to a
 * list of allowed SocialActions. That list is then turned into dropdown entries, each bundling a
 * label, icon, click event and whether a click closes the sheet. The entries are handed to
 * optionsMenu together with relationshipActions, uiEventHandler and onStateChanged, which becomes
 * its onDismissClicked.
 */
package app.report

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.social.card.SocialPlayerCard
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import app.ui.events.ActionUiEvent
import app.ui.events.BlockHandler
import app.ui.events.RemoveFriendClickEvent
import app.ui.events.ReportHandler
import app.ui.events.UnblockPlayerClickEvent
import kotlinx.collections.immutable.ImmutableMap
import app.social.loading.SocialPlayerLoadingResult
import app.social.db.SocialAction
import app.social.db.ConnectionState
import app.social2.SocialPlayer
import app.sheet.SocialBottomSheetDropdownAction

/**
 * relationshipActions may be null. It is passed through to optionsMenu unchanged and is not read
 * here.
 */
class RelationshipMenuSection(
    private val player: SocialPlayer,
    private val relationshipActions: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
    private val uiEventHandler: UiEventHandler,
    private val onStateChanged: (Boolean, ActionUiEvent?) -> Unit,
) {
    @Composable
    fun BoxWithConstraintsScope.invoke() {
        SocialPlayerCard(
            socialPlayer = player,
            modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth(),
        )
        // This `when` is exhaustive over ConnectionState, so adding a state requires a branch
        // here.
        val availableActions: List<SocialAction> = when (player.presence) {
            // Every state other than CONNECTED and BLOCKED, including all invite states, offers
            // only Block and Report.
            ConnectionState.NONE,
            ConnectionState.SUGGESTED,
            ConnectionState.OUTGOING_INVITE,
            ConnectionState.INCOMING_INVITE,
            ConnectionState.MUTUAL_INVITE -> listOf(SocialAction.BLOCK, SocialAction.REPORT)
            ConnectionState.CONNECTED ->
                listOf(SocialAction.REMOVE_FRIEND, SocialAction.BLOCK, SocialAction.REPORT)
            // A blocked player gets Unblock in place of Block and has no Remove Friend entry.
            ConnectionState.BLOCKED ->
                listOf(SocialAction.UNBLOCK, SocialAction.REPORT)
        }
        // The order of the checks below sets the menu order: Remove Friend, Block, Unblock,
        // Report. CONNECTED yields the most actions, three.
        val dropdownActions: MutableList<SocialBottomSheetDropdownAction> = mutableListOf()
        // Remove Friend sends a RemoveFriendClickEvent keyed by player.id and leaves the sheet
        // open on click.
        if (availableActions.contains(SocialAction.REMOVE_FRIEND)) {
            dropdownActions += SocialBottomSheetDropdownAction(
                socialAction = SocialAction.REMOVE_FRIEND,
                text = "Remove Friend",
                icon = HawkinsIcon.PersonRemove,
                socialsListUiEventOnClicked = RemoveFriendClickEvent(player.id),
                dismissBottomSheetOnClicked = false,
                endOfFlowAfterDismiss = true,
            )
        }
        // Block and Report carry handlers built from the whole player rather than its id. Both
        // close the sheet on click with endOfFlowAfterDismiss false.
        if (availableActions.contains(SocialAction.BLOCK)) {
            dropdownActions += SocialBottomSheetDropdownAction(
                socialAction = SocialAction.BLOCK,
                text = "Block",
                icon = HawkinsIcon.Block,
                socialsListUiEventOnClicked = BlockHandler(player),
                dismissBottomSheetOnClicked = true,
                endOfFlowAfterDismiss = false,
            )
        }
        // Unblock sends an event keyed by player.id, keeps the sheet open, and reuses the Block
        // icon.
        if (availableActions.contains(SocialAction.UNBLOCK)) {
            dropdownActions += SocialBottomSheetDropdownAction(
                socialAction = SocialAction.UNBLOCK,
                text = "Unblock",
                icon = HawkinsIcon.Block,
                socialsListUiEventOnClicked = UnblockPlayerClickEvent(player.id),
                dismissBottomSheetOnClicked = false,
                endOfFlowAfterDismiss = true,
            )
        }
        if (availableActions.contains(SocialAction.REPORT)) {
            dropdownActions += SocialBottomSheetDropdownAction(
                socialAction = SocialAction.REPORT,
                text = "Report",
                icon = HawkinsIcon.IconCatalog,
                socialsListUiEventOnClicked = ReportHandler(player),
                dismissBottomSheetOnClicked = true,
                endOfFlowAfterDismiss = false,
            )
        }
        // Every branch of the mapping above yields at least two actions, so this guard only
        // matters if a branch returns an empty list.
        if (dropdownActions.isNotEmpty()) {
            // align(Alignment.TopEnd) relies on the BoxWithConstraintsScope receiver to pin the
            // menu over the card's top-right corner.
            optionsMenu(
                dropdownActions = dropdownActions,
                actionItems = relationshipActions,
                onDismissClicked = onStateChanged,
                uiEventHandler = uiEventHandler,
                modifier = Modifier.align(Alignment.TopEnd)
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .withTestTag("test_tag_manage_relationship_bottom_sheet_dropdown"),
            )
        }
    }
}
