package app.players

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.presence.PresenceStatus2
import app.social2.SocialPlayer
import com.netflix.imageloader.ImageContent

/** A section's title; tapping it toggles the section when [onToggle] is given, and [enabled] tells whether it is expanded. */
@Composable
fun SectionHeader(title: String, modifier: Modifier = Modifier, onToggle: (() -> Unit)? = null, enabled: Boolean = true) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .let { if (onToggle != null) it.clickable(onClick = onToggle) else it }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
        if (onToggle != null) Text(text = if (enabled) "\u25B4" else "\u25BE")
    }
}

/** The gap above a section: none above the first one. */
@Composable
fun SectionSpacerContent(index: Int) {
    Spacer(Modifier.height(if (index == 0) 0.dp else 16.dp))
}

/** The list's first item when there is no add-friends content, so the list keeps its scroll position. */
@Composable
fun PlayersListDummyItem() {
    Spacer(Modifier.fillMaxWidth().height(1.dp))
}

/** A player's avatar, name and presence in a row. */
@Composable
fun PlayerDetails(modifier: Modifier = Modifier, player: SocialPlayer) {
    Row(modifier = modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        ImageContent(
            url = player.profileUrl,
            contentDescription = null,
            modifier = Modifier.size(40.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(text = player.displayName ?: player.id, maxLines = 1, overflow = TextOverflow.Ellipsis)
            when (player.platform) {
                PresenceStatus2.Available -> Text(text = "Online")
                PresenceStatus2.Away -> Text(text = "Away")
                else -> {}
            }
        }
    }
}
