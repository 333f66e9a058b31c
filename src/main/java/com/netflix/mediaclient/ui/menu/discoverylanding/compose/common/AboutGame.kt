package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.text.TextComposables
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import hawkins.icon.ThemedHawkinsIcon
import typography.TextStyles

/** The game's title, short line and description at the foot of a sheet; nothing without a game. */
@Composable
fun AboutGame(game: MenuAboutGame?, modifier: Modifier = Modifier) {
    if (game == null) return
    Column(modifier = modifier.fillMaxWidth().padding(8.dp)) {
        TextComposables.Text(text = game.title, color = Token.Color.SectionTitle, style = TextStyles.MenuLabel)
        game.subtitle?.let { TextComposables.Text(text = it, color = Token.Color.TextSecondary, style = TextStyles.Body) }
        game.description?.let { TextComposables.Text(text = it, color = Token.Color.TextSecondary, style = TextStyles.Body) }
    }
}

/** A full-width row of a sheet: an icon and a label, clickable as a whole. */
@Composable
fun ButtonFullForSheet(label: String, icon: HawkinsIcon, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ThemedHawkinsIcon(icon = icon, contentDescription = null, tintColor = Token.Color.MenuItemForeground)
        Spacer(modifier = Modifier.width(12.dp))
        TextComposables.Text(text = label, color = Token.Color.MenuItemForeground, style = TextStyles.MenuLabel)
    }
}
