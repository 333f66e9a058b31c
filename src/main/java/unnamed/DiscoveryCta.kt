package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.ui.text.TextComposables
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.observedValue
import com.netflix.nfgsdk.R
import typography.TextStyles

/**
 * The current game's call to action: its title, the play (or resume) button, labelled by the
 * game's first button or else [ctaResId], and, with [showAll], the player's achievements count.
 */
@Composable
fun DiscoveryCta(
    title: String,
    ctaResId: Int,
    showAll: Boolean,
    buttons: List<String>,
    achievements: LiveData<AchievementCount>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    LaunchedEffect(Unit) { eventHandler.handleEvent(Event.OpenContinueToPlayImpression) }
    Column(modifier.padding(16.dp)) {
        TextComposables.Text(text = title, color = Token.Color.SectionTitle, style = TextStyles.Title)
        Spacer(Modifier.height(12.dp))
        Button(onClick = { eventHandler.handleEvent(Event.OpenContinueToPlay(expanded = true)) }) {
            Text(buttons.firstOrNull() ?: stringResource(ctaResId))
        }
        if (showAll) {
            val count by observedValue(achievements)
            count?.let {
                Spacer(Modifier.height(12.dp))
                TextComposables.Text(
                    text = stringResource(R.string.achievement_count_unlock_over_total)
                        .replace("{unlocked}", it.unlocked.toString())
                        .replace("{total}", it.total.toString()),
                    color = Token.Color.TextSecondary,
                    style = TextStyles.MenuCount,
                    modifier = Modifier.clickable { eventHandler.handleEvent(Event.OpenAchievements) },
                )
            }
        }
    }
}
