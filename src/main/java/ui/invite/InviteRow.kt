/*
 * Renders one incoming-invite row: the player's details fill the free width, followed by a decline
 * control and then an accept control. Each control is chosen from actionStates, using
 * ActionLoadingHelper.stateFor with that control's SocialAction. It shows a spinner while the
 * state is pending or loading, and an icon button otherwise. Clicks are never handled here. The
 * row tap, decline and accept each become an event carrying player.playerId, sent to routeHandler.
 */
package ui.invite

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

import app.players.PlayerDetails

import app.social.db.SocialAction

import app.social2.SocialPlayer

import app.ui.events.IncomingInviteAcceptEvent
import app.ui.events.IncomingInviteDeclineEvent
import app.ui.events.PlayerRowClickEvent

import app.social.loading.ActionLoadingHelper
import app.social.loading.LoadingState
import app.social.loading.PendingState
import app.social.loading.SocialPlayerLoadingResult

import app.progress.ProgressIndicator
import app.progress.ProgressIndicatorStyle

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token.Color
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.unity3d.player.UnityPlayerActivity

import app.ui.theme.toColor

import kotlinx.collections.immutable.ImmutableMap

import com.netflix.hawkins.consumer.component.button.ButtonSize
import com.netflix.hawkins.consumer.component.button.ButtonStyle
import app.ui.buttons.IconButton

/**
 * actionStates may be null, and it is passed unchanged to ActionLoadingHelper for both the
 * per-action lookups and the disabled check.
 */
@Composable
public fun InviteRow(
    modifier: Modifier = Modifier,
    player: SocialPlayer,
    actionStates: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
    routeHandler: UiEventHandler,
) {
    // clickable comes after clip and background, so the tap area and its feedback follow the 8dp
    // rounded shape; a tap anywhere not taken by a child button sends PlayerRowClickEvent.
    Row(
        modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.o2_2.toColor())
            .clickable { routeHandler.onUiEvent(PlayerRowClickEvent(playerId = player.playerId)) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the details all width left over by the two controls, which pushes both
        // controls to the row's end.
        PlayerDetails(modifier = Modifier.weight(1f), player = player)

        // A spinner replaces the button while the action is still running
        val declineState = ActionLoadingHelper.stateFor(actionStates, SocialAction.DECLINE_INVITE)
        // PendingState is matched by equality and LoadingState by type, so any LoadingState
        // instance shows the spinner; every other result returned by stateFor shows the button.
        if (declineState == PendingState || declineState is LoadingState) {
            // The spinner reuses the button's outer padding, then draws a 32dp circle with 6dp
            // inner padding, so the progress arc sits inside a colored disc.
            ProgressIndicator(
                modifier = Modifier
                    .padding(horizontal = 6.dp, vertical = 12.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(Color.m0_2.toColor())
                    .padding(6.dp),
                style = ProgressIndicatorStyle.Standard,
                strokeWidth = 2.dp,
            )
        } else {
            // isDisabled is computed from the whole actionStates map, not just DECLINE_INVITE, so
            // a running accept can also disable this button.
            IconButton(
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 12.dp),
                size = ButtonSize.Small,
                style = ButtonStyle.Secondary,
                icon = HawkinsIcon.d0_2,
                contentDescription = UnityPlayerActivity.adjustValue("2A150E0D070F02451B000604150B"),
                onClick = {
                    routeHandler.onUiEvent(
                        IncomingInviteDeclineEvent(
                            playerId = player.playerId,
                        ),
                    )
                },
                isDisabled = ActionLoadingHelper.isLoading(actionStates),
            )
        }


        // Same pattern as decline, but keyed by ACCEPT_INVITE; as the last control it takes 12dp
        // end padding instead of 6dp, leaving a wider gap at the row's edge.
        val acceptState = ActionLoadingHelper.stateFor(actionStates, SocialAction.ACCEPT_INVITE)
        if (acceptState == PendingState || acceptState is LoadingState) {
            ProgressIndicator(
                modifier = Modifier
                    .padding(start = 6.dp, end = 12.dp, top = 12.dp, bottom = 12.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(Color.m0_2.toColor())
                    .padding(6.dp),
                style = ProgressIndicatorStyle.Standard,
                strokeWidth = 2.dp,
            )
        } else {
            // Tapping sends IncomingInviteAcceptEvent with the player's id; like decline, it is
            // disabled whenever ActionLoadingHelper.isLoading reports loading for the map.
            IconButton(
                modifier = Modifier.padding(start = 6.dp, end = 12.dp, top = 12.dp, bottom = 12.dp),
                size = ButtonSize.Small,
                style = ButtonStyle.Secondary,
                icon = HawkinsIcon.b_2,
                contentDescription = UnityPlayerActivity.adjustValue("2F130E041E15470C1C18191904"),
                onClick = {
                    routeHandler.onUiEvent(
                        IncomingInviteAcceptEvent(
                            playerId = player.playerId,
                        ),
                    )
                },
                isDisabled = ActionLoadingHelper.isLoading(actionStates),
            )
        }

    }
}
