/*
 * Builds the confirmation bottom sheet for blocking a player. renderBlockConfirmationSheet skips
 * the default status, takes a header from the loaded player's name, and gets button state from
 * toBlockDialogState, which reads the BLOCK entry of the per-action loading map. It passes both to
 * SocialsBottomSheetContent. HandleSuccess reacts to a completed block and picks a wide or narrow
 * layout. Both layouts show the shared blockEducationCards list and the same caption.
 */
package app.report

import app.social.loading.ActionUiState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.social.loading.ActionLoadingHelper
import app.social.loading.DefaultStatusItems
import app.social.loading.ErrorState
import app.social.loading.LoadedState
import app.social.loading.PendingState
import app.social.loading.SocialPlayerLoadingResult

import app.actions.LabeledAction
import app.actions.NamedAction
import app.social.db.SocialAction
import app.social2.SocialPlayer
import app.ui.events.ActionUiEvent
import app.ui.events.BlockPlayerConfirmedEvent
import app.ui.text.TextComposables
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import androidx.compose.ui.platform.testTag
import spacing.SpacerComposables
import typography.TextStyles
import kotlinx.collections.immutable.ImmutableMap
import menu.ProfilesOption
import menu.ToggleOption
import menu.UnblockOption
import ui.sheet.SheetHeader
import ui.sheet.TextAlignment

/**
 * The three education entries, shown in list order: as full-width rows in the narrow layout and as
 * equal-width cards in the wide one. Adding an entry changes both layouts.
 */
val blockEducationCards = listOf(

    BlockEducationCardData(

        emoji = ProfilesOption,

        description = "They’ll be unfriended and won’t be able to contact you."

    ),

    BlockEducationCardData(emoji = ToggleOption, description = "They won’t be able to see your online status."),

    BlockEducationCardData(

        emoji = UnblockOption,

        description = "Unblock them in the privacy settings menu."

    )

)

/**
 * Returns null unless the result is LoadedState, so the sheet has no actions while the player is
 * pending or failed. Example: a BLOCK entry in PendingState gives primaryActionInProgress true and
 * success false. A LoadedState entry gives success true and disables Cancel.
 */
fun SocialPlayerLoadingResult.toBlockDialogState(

    loadingMap: ImmutableMap<SocialAction, ActionUiState>?,

    uiEventHandler: UiEventHandler,

    onDismissClicked: (Boolean, ActionUiEvent?) -> Unit

): BottomSheetActions? {

    if (this !is LoadedState) return null

    // Read only after the LoadedState check, so the player is known to be loaded. The primary
    // action's lambda captures it for its id.
    val player = this.player()

    // Only the BLOCK entry of the map decides button state; entries for other actions are ignored
    // here.
    val actionState = ActionLoadingHelper.loadingResultFor(loadingMap, SocialAction.BLOCK)
    // Only a pending request counts as loading here, so after a failed block the primary button
    // can be pressed again.
    val isLoading = actionState is PendingState
    // A finished block also disables the secondary button, so the sheet cannot be cancelled after
    // the block has gone through.
    val isSuccess = actionState is LoadedState





    // The primary action only raises BlockPlayerConfirmedEvent; the request itself is left to
    // whatever handles that event. Cancel passes true as the first argument, the same flag the
    // sheet's onDismiss forwards as endOfFlow.
    return BottomSheetActions(

        primaryAction = NamedAction(
            name = "Block",
            flag = false,
            action = {

                uiEventHandler.onUiEvent(

                    BlockPlayerConfirmedEvent(playerId = player.id)

                )

            }

        ),

        primaryActionInProgress = isLoading,

        primaryActionSuccess = isSuccess,

        secondaryAction = LabeledAction(
            label = "Cancel", action = {

                onDismissClicked(true, null)

            }

        ),

        secondaryActionEnabled = !isSuccess

    )

}

@Composable

fun renderBlockConfirmationSheet(

    socialPlayerLoadingResult: SocialPlayerLoadingResult,

    uiEventHandler: UiEventHandler,

    loadingMap: ImmutableMap<SocialAction, ActionUiState>?,

    modifier: Modifier = Modifier,

    forceBottomSheet: Boolean = true,

    onDismissClicked: (Boolean, ActionUiEvent?) -> Unit

) {

    // Equality against DefaultStatusItems means nothing is composed at all for the default status,
    // not even an empty sheet.
    if (socialPlayerLoadingResult == DefaultStatusItems) return



    // The test tag is how UI tests find this sheet, so changing it affects them.
    val bottomSheetModifier = modifier.testTag("test_tag_block_confirmation_bottom_sheet")






    // The header exists only once the player is loaded. A null display name falls back to "Block
    // player", while displayName "Alex" gives "Block Alex".
    val baseSheetHeader =

        if (socialPlayerLoadingResult is LoadedState) {

            val blockName = socialPlayerLoadingResult.player().displayName

            SheetHeader(text = if (blockName != null) "Block $blockName" else "Block player", textAlignment = TextAlignment.Center)

        } else null



    val bottomSheetState =

        socialPlayerLoadingResult.toBlockDialogState(loadingMap, uiEventHandler, onDismissClicked)



    // onDismiss drops the sheet's event argument and always forwards null. closeEnabled follows
    // forceBottomSheet, which defaults to true.
    SocialsBottomSheetContent(

        socialPlayerLoadingResult = socialPlayerLoadingResult,

        modifier = bottomSheetModifier,

        header = baseSheetHeader,

        actions = bottomSheetState,

        onDismiss = { endOfFlow, _ -> onDismissClicked(endOfFlow, null) },

        closeEnabled = forceBottomSheet,

        successContent = { player -> SheetContent(loadingMap, uiEventHandler, onDismissClicked).Content(this, player) }

    )

}

/**
 * The content to render within the base sheet; picks the wide or narrow layout by the available width.
 *
 * @param componentNamesLoadingMap The component names to loading state map
 */

@Composable

fun BoxWithConstraintsScope.HandleSuccess(

    componentNamesLoadingMap: ImmutableMap<SocialAction, ActionUiState>?,

    socialPlayer: SocialPlayer,

    uiEventHandler: UiEventHandler,

    onDismissClicked: (Boolean, ActionUiEvent?) -> Unit

) {

    // Same BLOCK lookup as toBlockDialogState, so the button's success state and the follow-up
    // action below switch together.
    val actionState = ActionLoadingHelper.loadingResultFor(componentNamesLoadingMap, SocialAction.BLOCK)

    if (actionState is LoadedState) {

        // Keyed on Unit, the effect starts once when LoadedState is first composed and does not
        // restart on recomposition. It is cancelled if the state later leaves LoadedState.
        LaunchedEffect(Unit) {

            DelayedSocialAction(

                onToggle = onDismissClicked,

                socialPlayer = socialPlayer,

                eventHandler = uiEventHandler

            )()

        }

    }



    // The width check decides layout only; both branches show the same cards and caption.
    if (overWidthThreshold()) WideLayoutBlockEducationSection() else NarrowLayoutBlockEducationSection()

}



@Composable

private fun NarrowLayoutBlockEducationSection() {



    // Narrow layout: a left-aligned column of full-width rows 8dp apart, with 12dp above the rows
    // and above the caption.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {

        Spacer(modifier = Modifier.height(12.dp))

        Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {

            blockEducationCards.forEach { data ->

                BlockEducationRow(blockEducationCardData = data, modifier = Modifier.fillMaxWidth())

            }

        }

        Spacer(modifier = Modifier.height(12.dp))

        TextComposables.text(

            text = "They won’t be notified that you blocked them.",

            style = TextStyles.CaptionTextStyle,

            color = Token.Color.ColorToken

        )

    }

}



@Composable

private fun WideLayoutBlockEducationSection() {

    Column(horizontalAlignment = Alignment.CenterHorizontally) {

        Spacer(modifier = Modifier.height(12.dp))

        // Each card has weight(1f), so the three cards share the row's available width equally
        // after the two 6dp gaps.
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {

            blockEducationCards.forEach { data ->

                BlockEducationCard(blockEducationCardData = data, modifier = Modifier.weight(1f))

            }

        }

        // The gap before the caption is 18dp here, against 12dp in the narrow layout.
        Spacer(modifier = Modifier.height(18.dp))

        TextComposables.text(

            text = "They won’t be notified that you blocked them.",

            style = TextStyles.CaptionTextStyle,

            color = Token.Color.ColorToken

        )

    }

}



/**
 * Card form used in the wide layout: icon above the text, both centred.
 */
@Composable

private fun BlockEducationCard(blockEducationCardData: BlockEducationCardData, modifier: Modifier = Modifier) {

    Column(

        modifier = modifier.padding(horizontal = 14.dp, vertical = 8.dp),

        horizontalAlignment = Alignment.CenterHorizontally

    ) {

        // A null contentDescription leaves the icon decorative, so accessibility services read
        // only the description text.
        Image(painter = painterResource(id = blockEducationCardData.emoji.resourceId), contentDescription = null)

        SpacerComposables.spacerWidth(10, Modifier)

        TextComposables.text(

            text = blockEducationCardData.description,

            style = TextStyles.BodyTextStyle,

            textAlign = TextAlign.Center

        )

    }

}



/**
 * Row form used in the narrow layout: icon left of the text, vertically centred, with text aligned
 * to the start.
 */
@Composable

private fun BlockEducationRow(blockEducationCardData: BlockEducationCardData, modifier: Modifier = Modifier) {

    Row(

        modifier = modifier.padding(horizontal = 12.dp, vertical = 8.dp),

        horizontalArrangement = Arrangement.Start,

        verticalAlignment = Alignment.CenterVertically

    ) {

        Image(painter = painterResource(id = blockEducationCardData.emoji.resourceId), contentDescription = null)

        SpacerComposables.spacerWidth(10, Modifier)

        TextComposables.text(

            text = blockEducationCardData.description,

            style = TextStyles.BodyTextStyle,

            textAlign = TextAlign.Start

        )

    }

}
