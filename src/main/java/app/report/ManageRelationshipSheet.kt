/*
 * Renders a bottom sheet for managing the connection with another player, turning the player's
 * ConnectionState into header text, prompt text and primary and secondary buttons.
 * manageRelationshipSheet returns early while loading; otherwise it builds a header, gets a button
 * model from toSheetState and passes both, with a content lambda, to SocialsBottomSheetContent.
 * Progress per action comes from the actionItems map: an action counts as pending when stateOf
 * reports PendingState or an ActionLoadingState. Pending buttons lose their label and stop sending
 * events. optionsMenu uses the same pending test to swap its button for a spinner, and
 * playerPromptContent shows explanatory text above RelationshipMenuSection.
 */
package app.report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import androidx.compose.ui.platform.testTag
import app.social.db.SocialAction
import app.social.db.ConnectionState
import app.social2.SocialPlayer
import app.sheet.SocialBottomSheetDropdownAction
import app.social.loading.ActionLoadingState
import app.social.loading.LoadedState
import app.social.loading.LoadingState
import app.social.loading.PendingState
import app.social.loading.SocialPlayerLoadingResult
import app.social.loading.areActionsEnabled
import app.social.loading.stateOf
import app.ui.events.ActionUiEvent
import app.ui.events.IncomingInviteAcceptEvent
import app.ui.events.IncomingInviteDeclineEvent
import app.ui.events.SendInviteClickEvent
import app.ui.events.UnblockPlayerClickEvent
import app.ui.text.TextComposables
import typography.TextStyles
import theme.ThemeColorResolver
import com.netflix.hawkins.consumer.component.button.ButtonSize
import com.netflix.hawkins.consumer.component.button.ButtonStyle
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import app.progress.ProgressIndicator
import app.progress.ProgressIndicatorStyle
import app.actions.LabeledAction
import app.actions.NamedAction
import kotlinx.collections.immutable.ImmutableMap
import ui.sheet.SheetHeader
import ui.sheet.TextAlignment

/**
 * Bottom sheet for managing the relationship with a social player.
 * Shows nothing while [socialPlayerLoadingResult] is still loading.
 */
@Composable
fun manageRelationshipSheet(
    socialPlayerLoadingResult: SocialPlayerLoadingResult,
    uiEventHandler: UiEventHandler,
    actionItems: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
    modifier: Modifier = Modifier,
    isEndOfFlow: Boolean = true,
    onDismissClicked: (Boolean, ActionUiEvent?) -> Unit
) {
    // No sheet content to show while loading
    if (socialPlayerLoadingResult is LoadingState) return
    // The test tag is chained after the caller's modifier, so the caller's modifiers are applied
    // first.
    val sheetModifier = modifier.testTag("test_tag_manage_relationship_bottom_sheet")
    // Any result that is neither LoadingState nor LoadedState, such as a failure, reaches this
    // point and gets a null header.
    val sheetHeader: SheetHeader? = when (socialPlayerLoadingResult) {
        is LoadedState -> SheetHeader(
            text = when (socialPlayerLoadingResult.player().presence) {
                // This when has no else branch, so a new ConnectionState value stops it compiling
                // until it is handled here and in every other when over presence below.
                ConnectionState.SUGGESTED,
                ConnectionState.NONE,
                ConnectionState.INCOMING_INVITE,
                ConnectionState.MUTUAL_INVITE -> "Connect with this player?"
                ConnectionState.OUTGOING_INVITE,
                ConnectionState.CONNECTED -> "Player details"
                ConnectionState.BLOCKED -> "Player blocked"
            },
            textAlignment = TextAlignment.Center
        )
        else -> null
    }
    // toSheetState returns null for any result that is not LoadedState, and then the sheet gets no
    // action buttons.
    val relationshipState = toSheetState(
        socialPlayerLoadingResult = socialPlayerLoadingResult,
        actionItems = actionItems,
        uiEventHandler = uiEventHandler
    )
    // onDismiss ignores both arguments it receives and always reports isEndOfFlow with a null
    // event, while successContent passes the same actionItems, handler and dismiss callback to
    // RelationshipSheetContent.
    SocialsBottomSheetContent(
        socialPlayerLoadingResult = socialPlayerLoadingResult,
        modifier = sheetModifier,
        header = sheetHeader,
        actions = relationshipState,
        onDismiss = { _, _ -> onDismissClicked(isEndOfFlow, null) },
        successContent = { player -> with(RelationshipSheetContent(actionItems, uiEventHandler, onDismissClicked)) { invoke(player) } },
    )
}

/**
 * Builds the button model from separate whens over presence that give text, action type, secondary
 * type and secondary text; events are then derived from the types. For example, INCOMING_INVITE
 * yields "Accept" with ACCEPT_INVITE and IncomingInviteAcceptEvent, plus "Dismiss" with
 * DECLINE_INVITE and IncomingInviteDeclineEvent.
 */
fun toSheetState(
    socialPlayerLoadingResult: SocialPlayerLoadingResult,
    actionItems: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
    uiEventHandler: UiEventHandler
): BottomSheetActions? {
    return when (socialPlayerLoadingResult) {
        is LoadedState -> {
            val socialPlayerDisplayItem: SocialPlayer = socialPlayerLoadingResult.player()

            val primaryActionText = when (socialPlayerDisplayItem.presence) {
                ConnectionState.SUGGESTED,
                ConnectionState.NONE -> "Send Friend Request"
                // OUTGOING_INVITE has a label but a null type, so its event is null: the "Friend
                // Request Sent" button is shown, disabled and never in progress.
                ConnectionState.OUTGOING_INVITE -> "Friend Request Sent"
                ConnectionState.INCOMING_INVITE,
                ConnectionState.MUTUAL_INVITE -> "Accept"
                ConnectionState.BLOCKED -> "Unblock"
                // A null label means no primary button is built at all for connected players.
                ConnectionState.CONNECTED -> null
            }
            val primaryActionType = when (socialPlayerDisplayItem.presence) {
                ConnectionState.SUGGESTED,
                ConnectionState.NONE -> SocialAction.INVITE
                ConnectionState.OUTGOING_INVITE -> null
                ConnectionState.INCOMING_INVITE,
                ConnectionState.MUTUAL_INVITE -> SocialAction.ACCEPT_INVITE
                ConnectionState.BLOCKED -> SocialAction.UNBLOCK
                ConnectionState.CONNECTED -> null
            }
            // The event depends on the type, not on presence, so each new primary type also needs
            // a branch here; without one its button is built but disabled.
            val primaryActionEvent: ActionUiEvent? = when (primaryActionType) {
                SocialAction.INVITE -> SendInviteClickEvent(socialPlayerDisplayItem.id)
                SocialAction.ACCEPT_INVITE -> IncomingInviteAcceptEvent(socialPlayerDisplayItem.id)
                SocialAction.UNBLOCK -> UnblockPlayerClickEvent(socialPlayerDisplayItem.id)
                else -> null
            }
            // Null when there is no primary type, which the later == true checks treat as not
            // pending. stateOf is called directly on the nullable map.
            val primaryActionIsPending = primaryActionType?.let {
                actionItems.stateOf(it) == PendingState || actionItems.stateOf(it) is ActionLoadingState
            }
            // Only INCOMING_INVITE and MUTUAL_INVITE get a secondary action. This when must agree
            // with secondaryActionText, because the text decides whether the button exists and the
            // event decides whether it is enabled.
            val secondaryActionType = when (socialPlayerDisplayItem.presence) {
                ConnectionState.SUGGESTED,
                ConnectionState.NONE -> null
                ConnectionState.OUTGOING_INVITE -> null
                ConnectionState.INCOMING_INVITE,
                ConnectionState.MUTUAL_INVITE -> SocialAction.DECLINE_INVITE
                ConnectionState.BLOCKED -> null
                ConnectionState.CONNECTED -> null
            }
            val secondaryActionEvent: ActionUiEvent? = when (secondaryActionType) {
                SocialAction.DECLINE_INVITE -> IncomingInviteDeclineEvent(socialPlayerDisplayItem.id)
                else -> null
            }
            val secondaryActionIsPending = secondaryActionType?.let {
                actionItems.stateOf(it) == PendingState || actionItems.stateOf(it) is ActionLoadingState
            }
            val secondaryActionText = when (socialPlayerDisplayItem.presence) {
                ConnectionState.SUGGESTED,
                ConnectionState.NONE -> null
                ConnectionState.OUTGOING_INVITE -> null
                ConnectionState.INCOMING_INVITE,
                ConnectionState.MUTUAL_INVITE -> "Dismiss"
                ConnectionState.BLOCKED -> null
                ConnectionState.CONNECTED -> null
            }

            // Worked case: presence BLOCKED with UNBLOCK in PendingState gives a primary action
            // named "", whose click does nothing. primaryActionEnabled stays true and
            // primaryActionInProgress is true.
            BottomSheetActions(
                primaryAction = primaryActionText?.let {
                    // While the action is pending, the button shows no label and ignores clicks
                    val isPending = primaryActionIsPending == true
                    NamedAction(
                        name = if (isPending) "" else primaryActionText,
                        flag = false,
                        action = {
                            if (!isPending) {
                                // isPending is captured when this model is built. The click lambda
                                // only changes behavior after toSheetState runs again with new
                                // actionItems.
                                primaryActionEvent?.let { uiEventHandler.onUiEvent(it) }
                            }
                        }
                    )
                },
                primaryActionEnabled = primaryActionEvent != null,
                primaryActionInProgress = primaryActionIsPending == true,
                secondaryAction = secondaryActionText?.let {
                    // The same rule as the primary button applies: while the secondary action is
                    // pending, its label is blank and its click sends nothing.
                    val isPending = secondaryActionIsPending == true
                    LabeledAction(
                        label = if (isPending) "" else secondaryActionText,
                        action = {
                            if (!isPending) {
                                secondaryActionEvent?.let { uiEventHandler.onUiEvent(it) }
                            }
                        }
                    )
                },
                secondaryActionEnabled = secondaryActionEvent != null,
                secondaryActionInProgress = secondaryActionIsPending == true
            )
        }
        else -> {
            // Non-loaded results produce no buttons.
            null
        }
    }
}

/**
 * Shows an overflow button that opens a dropdown of dropdownActions, or a small spinner instead
 * while any of those actions is pending.
 */
@Composable
fun optionsMenu(
    modifier: Modifier = Modifier,
    actionItems: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
    dropdownActions: List<SocialBottomSheetDropdownAction>,
    uiEventHandler: UiEventHandler,
    onDismissClicked: (Boolean, ActionUiEvent?) -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // remember keeps the expanded flag across recompositions. The same state object goes to
        // both the button's click and OptionMenu, so both share one flag.
        val optionMenuExpanded = remember { mutableStateOf(false) }
        val relevantSocialActions = dropdownActions.map { it.socialAction }
        // Only entries whose keys are among the dropdown's own actions count. With dropdown
        // [UNBLOCK] and map {INVITE: PendingState, UNBLOCK: a loaded state}, the filtered values
        // are [loaded], so nothing is pending.
        val relevantActionsLoadingState = actionItems?.filterKeys { it in relevantSocialActions }?.values
        // A null map, or one with no matching keys, gives an empty or null collection, and the
        // menu counts as not pending.
        val relevantActionsIsPending = !relevantActionsLoadingState.isNullOrEmpty() &&
            (relevantActionsLoadingState.any { it == PendingState } ||
                relevantActionsLoadingState.any { it is ActionLoadingState })

        // While pending, OptionMenu is not composed at all, so a menu that was open disappears
        // until the pending state clears.
        if (relevantActionsIsPending) {
            ProgressIndicator(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(ThemeColorResolver.resolve(Token.Color.Background.resource))
                    .padding(6.dp),
                style = ProgressIndicatorStyle.Standard,
                strokeWidth = 2.dp
            )
        } else {
            // enabled comes from areActionsEnabled, which is called on the nullable map as it
            // stands.
            HawkinsButton(
                size = ButtonSize.Small,
                style = ButtonStyle.Secondary,
                icon = HawkinsIcon.MoreOptions,
                contentDescription = "More options",
                enabled = actionItems.areActionsEnabled(),
                onClick = remember { { optionMenuExpanded.value = true } }
            )
            // Overrides only the extraSmall shape, to 8dp rounded corners, for composables inside
            // this block; the rest of the theme is copied unchanged.
            MaterialTheme(
                shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(8.dp))
            ) {
                OptionMenu(
                    optionMenuExpanded = optionMenuExpanded,
                    actions = dropdownActions,
                    onDismissClicked = onDismissClicked,
                    uiEventHandler = uiEventHandler
                ).invoke()
            }
        }
    }
}

/**
 * Shows a centered prompt for players who are not yet connected or who have a pending invite, then
 * the relationship menu section.
 */
@Composable
fun playerPromptContent(
    socialPlayer: SocialPlayer,
    actionItems: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
    uiEventHandler: UiEventHandler,
    onDismissClicked: (Boolean, ActionUiEvent?) -> Unit,
    ) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // OUTGOING_INVITE, BLOCKED and CONNECTED get no prompt text, so the Column starts directly
        // with the menu section.
        val text = when (socialPlayer.presence) {
            ConnectionState.SUGGESTED,
            ConnectionState.NONE -> "Add a friend to see what they\u2019re playing on Acme games."
            ConnectionState.OUTGOING_INVITE,
            ConnectionState.BLOCKED,
            ConnectionState.CONNECTED -> null
            ConnectionState.INCOMING_INVITE,
            ConnectionState.MUTUAL_INVITE -> "Accept this player\u2019s friend request to see what they\u2019re playing on Acme games."
        }

        text?.let {
            TextComposables.text(
                text = it,
                style = TextStyles.Body.resource,
                textAlign = TextAlign.Center
            )
            // The spacer sits inside the let, so the 8dp gap appears only when prompt text is
            // shown.
            Spacer(Modifier.height(8.dp))
        }

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 4.dp,
                ),
        ) {
            // RelationshipMenuSection gets the same player, actionItems, handler and dismiss
            // callback, and is invoked inside the BoxWithConstraints scope under 4dp of top
            // padding.
            with(RelationshipMenuSection(
                socialPlayer, actionItems, uiEventHandler, onDismissClicked
            )) { invoke() }
        }
    }
}
