/*
 * Shows one player as a tappable row with no action controls. It uses the same vertical padding,
 * 8dp rounded clip and background color as InviteRow. A tap sends PlayerRowClickEvent with the
 * player's id to routeHandler.
 */
package ui.invite

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import app.players.PlayerDetails

import app.social2.SocialPlayer

import app.ui.events.PlayerRowClickEvent

import com.netflix.hawkins.consumer.tokens.Token.Color
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

import app.ui.theme.toColor

@Composable
fun ItemRow(player: SocialPlayer, modifier: Modifier = Modifier, routeHandler: UiEventHandler) {
    // The styling modifier is put straight on PlayerDetails, with no wrapping Row, so the caller's
    // modifier comes first and the clickable covers the whole details area.
    PlayerDetails(
        modifier = modifier
            .padding(horizontal = 0.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.o2_2.toColor()).clickable {
                routeHandler.onUiEvent(PlayerRowClickEvent(playerId = player.playerId))
            },
        player = player
    )
}
