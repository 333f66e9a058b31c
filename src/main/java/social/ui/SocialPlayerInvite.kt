/*
 * Draws one row of a social player list, with the player's details on the left and, on the right,
 * either a progress indicator or an invite button depending on the INVITE action's loading state.
 * Tapping the row sends a PlayerRowClickEvent and the button sends a SendInviteClickEvent. Both
 * events carry the player's id and go through the given UiEventHandler.
 */
package social.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.social.loading.ActionLoadingHelper
import app.social.loading.ActionLoadingState
import app.social.loading.PendingState
import app.social.loading.ResolvedState
import app.social.db.SocialAction
import app.social2.SocialPlayer
import app.players.PlayerDetails
import app.ui.events.PlayerRowClickEvent
import app.ui.events.SendInviteClickEvent
import theme.ThemeColorResolver
import com.netflix.hawkins.consumer.component.button.ButtonSize
import com.netflix.hawkins.consumer.component.button.ButtonStyle
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import app.progress.ProgressIndicator
import app.progress.ProgressIndicatorStyle
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

/**
 * Despite its name, this emits the row-click event, not the invite event.
 */
fun onInviteClick(uiEventHandler: UiEventHandler, socialPlayer: SocialPlayer) {
    uiEventHandler.onUiEvent(
        PlayerRowClickEvent(socialPlayer.id)
        ) }

/**
 * Holds no state of its own: loading information arrives only through actionStatuses, which may be
 * null and is handed to ActionLoadingHelper as is.
 */
@Composable
fun SocialPlayerRow(
    socialPlayer: SocialPlayer,
    actionStatuses: ImmutableMap<SocialAction, ActionLoadingState>?,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
) {
        // Start a Row with modifiers for layout (modifier),
        // applying padding, and making the row fill the maximum width possible.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 4.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(color = ThemeColorResolver.resolve(Token.Color.PlayerRowBackground.value))
                .clickable{
                    // Row taps go to onInviteClick, which sends PlayerRowClickEvent with the
                    // player's id.
                    onInviteClick(uiEventHandler, socialPlayer)
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Display player details and take up as much space as possible.
            PlayerDetails(
                modifier = Modifier.weight(1f),
                player = socialPlayer,
            )
            // Determine the status of an action for the given player
            val status = ActionLoadingHelper.loadingResultFor(actionStatuses, SocialAction.INVITE)

            // Check if the status indicates loading, then display a loading indicator
            if (status == PendingState || status is ResolvedState) {
                // The indicator replaces the button both while INVITE is pending and once it has
                // any resolved state, so the button appears only for other states returned by the
                // helper.
                ProgressIndicator(
                    modifier = Modifier
                        .padding(12.dp)
                        .size(32.dp)
                        .clip(shape = CircleShape)
                        .background(
                            color = ThemeColorResolver.resolve(Token.Color.LoadingIndicatorBackground.value)
                        )
                        .padding(6.dp),
                    style = ProgressIndicatorStyle.Standard,
                    strokeWidth = 2.dp
                )
            } else {
                // If not loading, display a button to invite the player as a friend.
                HawkinsButton(
                    modifier = Modifier.padding(12.dp),
                    size = ButtonSize.Small,
                    style = ButtonStyle.Secondary,
                    icon = HawkinsIcon.InviteFriend.icon,
                    buttonText = "Invite friend",
                    // Handle button click events by triggering a send invite click event.
                    onClick = { onAddFriendClick(uiEventHandler, socialPlayer) },
                    enabled = ActionLoadingHelper.isEnabled(
                        inProgressActionTypes = actionStatuses,
                    ),
                )
            }
        }
    }

/**
 * This is called only from the invite button, whose enabled flag comes from
 * ActionLoadingHelper.isEnabled over the whole actionStatuses map rather than the INVITE entry
 * alone.
 */
fun onAddFriendClick(uiEventHandler: UiEventHandler, socialPlayer: SocialPlayer) {
    uiEventHandler.onUiEvent(SendInviteClickEvent(socialPlayer.id))
}
