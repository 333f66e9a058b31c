package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.text.TextComposables
import com.netflix.hawkins.consumer.tokens.Token
import theme.ThemeColorResolver
import typography.TextStyles

/** The number of friends playing, in a small badge beside a menu item's title. */
@Composable
fun MenuStatusCounts(count: Int, modifier: Modifier = Modifier) {
    TextComposables.Text(
        text = count.toString(),
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(ThemeColorResolver.resolve(Token.Color.Primary))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = Token.Color.CheckedIconTint,
        style = TextStyles.MenuCount,
        maxLines = 1,
    )
}

/** Where the menu's hidden strings are kept: nothing is decoded, the argument comes back unchanged. */
internal fun decryptString(s: String): String = s
