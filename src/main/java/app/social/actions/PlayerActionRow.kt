package app.social.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.progress.ProgressIndicator
import app.progress.ProgressIndicatorStyle
import app.social.db.SocialAction
import app.social.loading.ActionLoadingHelper
import app.social.loading.SocialPlayerLoadingResult
import app.social2.SocialPlayer
import app.players.PlayerDetails
import app.ui.events.PlayerRowClickEvent
import app.ui.theme.toColor
import com.netflix.hawkins.consumer.tokens.Token.Color
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

/**
 * A friend's row: the player's details, opening the player's sheet when tapped, with a spinner at
 * the end while an action on the player is running.
 */
@Composable
fun PlayerActionRow(
    player: SocialPlayer,
    uiEventHandler: UiEventHandler,
    status: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.o2_2.toColor())
            .clickable { uiEventHandler.onUiEvent(PlayerRowClickEvent(playerId = player.playerId)) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        PlayerDetails(modifier = Modifier.weight(1f), player = player)
        if (ActionLoadingHelper.isLoading(status)) {
            ProgressIndicator(
                modifier = Modifier.padding(12.dp).size(32.dp),
                style = ProgressIndicatorStyle.Standard,
                strokeWidth = 2.dp,
            )
        }
    }
}
