/*
 * Builds rounded menu rows, each with a tinted icon, a one-line label and an optional trailing
 * slot. MenuItem draws the shared row. MenuItemFriends and MenuItemAchievements pass it a trailing
 * lambda that runs in the row's RowScope, so their weighted spacers can push counts to the row's
 * end. The friends counts appear and disappear through one shared spring-driven scale-and-fade
 * transition pair.
 */
package com.netflix.mediaclient.ui.menu.menu2

import android.icu.text.MessageFormat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R

import hawkins.icon.AnalyticsHiddenHawkinsIconSize
import hawkins.icon.ThemedHawkinsIcon
import spacing.SpacerComposables
import app.ui.text.TextComposables
import typography.TextStyles
import theme.ThemeColorResolver

/**
 * A damping ratio of 0.2 is well below 1, so the spring overshoots and bounces before settling,
 * and stiffness 400 sets how fast it moves.
 */
private val spec = spring<Float>(dampingRatio = 0.2f, stiffness = 400f)

/**
 * The item grows from 75% to full size on the bouncy spring while fading in from fully
 * transparent.
 */
internal val enterTransition = scaleIn(
    animationSpec = spec,
    initialScale = 0.75f,
) + fadeIn(initialAlpha = 0f)

/**
 * This mirrors enterTransition: the item shrinks back to 75% on the same spring while fading to
 * fully transparent.
 */
internal val exitTransition = scaleOut(
    animationSpec = spec,
    targetScale = 0.75f,
) + fadeOut(targetAlpha = 0f)

@Composable
fun MenuItem(
    icon: HawkinsIcon,
    text: String,
    modifier: Modifier = Modifier,
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    // Modifier order matters here. Clip comes before background so the fill takes the rounded
    // corners, and padding comes after background so the padding sits inside the coloured area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(ThemeColorResolver.resolve(Token.Color.MenuItemBackground))
            .padding(horizontal = 12.dp, vertical = 16.dp)
            .semantics { contentDescription = decryptString("") },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services do not
        // announce it on its own.
        ThemedHawkinsIcon(
            icon = icon,
            contentDescription = null,
            size = AnalyticsHiddenHawkinsIconSize.Standard,
            tintColor = Token.Color.MenuItemForeground,
        )
        SpacerComposables.HorizontalGap(
            12.dp,
            Modifier
        )
        // The label is held to one line with an ellipsis, so long text truncates instead of making
        // the row taller.
        TextComposables.Text(
            text = text,
            color = Token.Color.MenuItemForeground,
            style = TextStyles.MenuLabel,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // With no content, the row holds only the icon and the label.
        if (content != null) {
            content()
        }
    }
}

@Composable
fun MenuItemFriends(
    playingCount: Int,
    friendsCount: Int,
    modifier: Modifier = Modifier,
) {
    MenuItem(
        icon = HawkinsIcon.Friends,
        text = decryptString(""),
        modifier = modifier,
    ) {
        // The playing badge shows only while playingCount is above zero. A change from 0 to 3
        // scales it in, and a return to 0 plays the exit animation.
        AnimatedVisibility(
            visible = playingCount > 0,
            enter = enterTransition,
            exit = exitTransition,
        ) {
            MenuStatusCounts(
                count = playingCount,
                modifier = Modifier.padding(start = 12.dp),
            )
        }
        // The weight(1f) spacer takes all leftover width, so the friends count stays at the row's
        // end whether or not the playing badge is visible.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        AnimatedVisibility(
            visible = friendsCount > 0,
            enter = enterTransition,
            exit = exitTransition,
        ) {
            // The count is followed by a suffix from decryptString, so a friendsCount of 5 shows
            // "5" and then that suffix.
            TextComposables.Text(
                text = "$friendsCount${decryptString("")}",
                modifier = Modifier.padding(start = 12.dp),
                style = TextStyles.MenuCount,
            )
        }
    }
}

@Composable
fun MenuItemAchievements(
    modifier: Modifier = Modifier,
    achievementCount: AchievementCount?,
) {
    MenuItem(
        icon = HawkinsIcon.Achievements,
        text = decryptString(""),
        modifier = modifier,
    ) {
        // Nothing is shown beside the title until there is a total to count against.
        val count = achievementCount?.takeIf { count -> count.total > 0 } ?: return@MenuItem
        // Named MessageFormat arguments fill the resource pattern, with keys from decryptString
        // and values taken from the count. For example, 4 unlocked of 10 supplies "4" and "10".
        // When the count is null or its total is 0, the earlier return@MenuItem leaves the slot
        // empty.
        val formatted = MessageFormat.format(
            stringResource(R.string.achievement_count_unlock_over_total),
            mapOf(
                decryptString("") to count.unlocked.toString(),
                decryptString("") to count.total.toString(),
            )
        )
        // The spacer fills the remaining width but never drops below 12dp, so the count cannot
        // press against the label.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .widthIn(min = 12.dp)
        )
        // The count is kept to one line so the row height stays fixed.
        TextComposables.Text(
            text = formatted,
            style = TextStyles.MenuCount,
            maxLines = 1,
        )
    }
}
