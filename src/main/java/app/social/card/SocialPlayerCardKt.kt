/*
 * Renders a card for one social player, choosing a narrow column or a wide row from the width it
 * is given and painting a background from the player's profile image. Both layouts share the same
 * pieces: an avatar, the display name, a "Playing" status chip and a same-account row. The name,
 * chip and same-account row draw nothing when their data is missing or does not match. The
 * background loads a bitmap through an image repository read from the composition, or a preview
 * repository in inspection mode. A successful result is copied into state remembered per profile
 * URL, and a surface-colored box shows until that happens.
 */
package app.social.card

import android.graphics.Bitmap
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.BitmapLoading
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.util.TestTags
import app.social2.SocialPlayer
import app.image.ImageRepositoryComposables
import app.social.db.AccountRelation
import app.social.db.ConnectionState
import app.ui.text.TextComposables
import app.ui.text.MarkdownText
import typography.TextStyles
import theme.ThemeColorResolver
import app.presence.PresenceStatus2 as PresenceStatus
import hawkins.icon.AnalyticsHiddenHawkinsIconSize
import hawkins.icon.ThemedHawkinsIcon

@Composable
internal fun SocialPlayerCard(socialPlayer: SocialPlayer, modifier: Modifier = Modifier) {
  // Clipping the outer box keeps the blurred background and all content inside the rounded 8 dp
  // corners.
  val shape = RoundedCornerShape(8.dp)
  BoxWithConstraints(modifier = modifier.clip(shape)) {
    // Emitted first so it draws beneath the layout; because it uses matchParentSize, it takes the
    // size the chosen layout gives the box and does not size the box itself.
    CardBackground(socialPlayer)
    // maxWidth.value is the width constraint in dp; for example, a 180 dp slot gets the narrow
    // column and a 240 dp slot gets the wide row.
    if (maxWidth.value < 200f) {
      SocialPlayerNarrowCard(socialPlayer = socialPlayer)
    } else {
      SocialPlayerWideCard(socialPlayer = socialPlayer)
    }
  }
}

@Composable
private fun SocialPlayerWideCard(socialPlayer: SocialPlayer, modifier: Modifier = Modifier) {
  // The IntrinsicSize.Max height lets the text column's fillMaxHeight stretch to the avatar's
  // height, so the text can be centered against the avatar.
  Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
    modifier =
      TestTags.withTestTag(
        modifier
          .height(IntrinsicSize.Max)
          .padding(6.dp),
        "test_tag_social_player_card_wide"
      )
  ) {
    AvatarState.SocialPlayerAvatar(socialPlayer, avatarSize = AvatarSize.Big)
    // Modifier order matters here: vertical padding comes before fillMaxHeight, so the column
    // fills the row height minus 12 dp, and wrapContentHeight then centers the shorter text stack
    // within that space.
    Column(
      modifier =
        Modifier.padding(vertical = 6.dp)
          .fillMaxHeight()
          .padding(start = 4.dp, end = 14.dp)
          .wrapContentHeight(Alignment.CenterVertically),
      verticalArrangement = Arrangement.Top,
    ) {
      PlayerNameText(socialPlayer = socialPlayer)
      NowPlayingText(socialPlayer, Modifier.padding(top = 4.dp))
      SameAccountRow(socialPlayer, Modifier.padding(top = 4.dp))
    }
  }
}

@Composable private fun SocialPlayerNarrowCard(socialPlayer: SocialPlayer, modifier: Modifier = Modifier) {
  Column(
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.Top,
      modifier =
        TestTags.withTestTag(
          modifier.padding(horizontal = 12.dp, vertical = 6.dp),
          "test_tag_social_player_card_narrow"
        )) {
        AvatarState.SocialPlayerAvatar(socialPlayer, avatarSize = AvatarSize.Big)
        PlayerNameText(socialPlayer, Modifier.padding(vertical = 2.dp), TextAlign.Center)
        NowPlayingText(socialPlayer, Modifier.padding(top = 4.dp), TextAlign.Center)
        SameAccountRow(socialPlayer, Modifier.padding(top = 4.dp))
        Spacer(Modifier.size(10.dp))
      }
}

@Composable
private fun PlayerNameText(socialPlayer: SocialPlayer, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Start) {
  // A null name emits nothing and the slot collapses, but an empty string is still drawn.
  val playerDisplayName = socialPlayer.displayName
  if (playerDisplayName != null) {
    TextComposables.StyledText(
      text = playerDisplayName,
      modifier = TestTags.withTestTag(modifier, "test_tag_social_player_card_name"),
      style = TextStyles.Title,
      textAlign = textAlign
    )
  }
}

@Composable
private fun NowPlayingText(socialPlayer: SocialPlayer, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Start) {
  val platformInfo = socialPlayer.platform
  val presenceStatus = socialPlayer.presence

  // The chip appears only when platform is Available and presence is CONNECTED; any other
  // combination returns before emitting anything.
  if (platformInfo != PresenceStatus.Available || presenceStatus != ConnectionState.CONNECTED) return

  val playerStatusText = socialPlayer.statusText
  // Null, empty and whitespace-only text all become null, so the run block below is skipped and no
  // empty chip is drawn.
  val playerStatusTextAvailable = if (playerStatusText.isNullOrBlank()) null else playerStatusText

  // Inside run, this is the status string, set in bold markdown; for example, "Chess" becomes
  // "Playing **Chess**".
  playerStatusTextAvailable?.run {
    TextComposables.StyledText(
      text = MarkdownText("Playing **${this}**"),
      modifier =
        modifier
          .clip(RoundedCornerShape(4.dp))
          .background(ThemeColorResolver.resolve(Token.Color.StatusBackground))
          .padding(horizontal = 6.dp, vertical = 4.dp),
      style = TextStyles.Label,
      textAlign = textAlign
    )
  }
}

@Composable
private fun SameAccountRow(socialPlayer: SocialPlayer, modifier: Modifier = Modifier) {
  // True when any entry in friends is SAME_ACCOUNT; an empty list gives false, and the row is
  // skipped.
  val isSameAccount = socialPlayer.friends.firstOrNull { it == AccountRelation.SAME_ACCOUNT } != null

  if (!isSameAccount) return

  Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
      modifier = modifier,
  ) {
    ThemedHawkinsIcon(
      icon = HawkinsIcon.Profile,
      contentDescription = null,
      size = AnalyticsHiddenHawkinsIconSize.Small,
      tintColor = Token.Color.IconPrimary,
    )
    TextComposables.StyledText(
      text = MarkdownText("On the same **Acme account**"),
      modifier = Modifier.padding(horizontal = 6.dp),
      color = Token.Color.TextSecondary,
      style = TextStyles.Label,
    )
  }
}

@Composable
private fun BoxScope.CardBackground(socialPlayer: SocialPlayer, modifier: Modifier = Modifier) {
  val avatarUrl = socialPlayer.profileUrl
  // Outside inspection mode, a missing composition local makes requireNotNull throw
  // IllegalArgumentException, so a repository must be provided above this card.
  val imageRepository: ImageRepository =
    if (LocalInspectionMode.current) {
      BitmapLoading.previewImageRepository
    } else {
      requireNotNull(ImageRepositoryComposables.LocalImageRepository.current) {
        "imageRepository is required if you're not using `ProvideLocalImageRepository`"
      }
    }
  // API 31 and above use loadBitmap, and older versions use loadBitmapLegacy; a null value is
  // treated as not loaded yet.
  val bitmapState: State<Result<Bitmap>?> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      BitmapLoading.loadBitmap(avatarUrl, imageRepository)
    } else {
      BitmapLoading.loadBitmapLegacy(avatarUrl, imageRepository)
    }

  // Keyed by avatarUrl, so a new URL resets this to null and the surface color shows instead of
  // the previous player's image.
  var backgroundBitmap by remember(avatarUrl) { mutableStateOf<Bitmap?>(null) }

  // The write happens in a LaunchedEffect, not directly during composition; it runs on entering
  // composition or when the URL changes. A failed Result skips it, and the plain background stays.
  bitmapState.value?.onSuccess { bitmap ->
    LaunchedEffect(avatarUrl) {
      backgroundBitmap = bitmap
    }
  }

  // Blurred, darkened avatar behind the card; plain surface color until it is loaded
  backgroundBitmap?.let {
    // The 40% black tint with Darken blending dims the avatar, and the 80 dp blur softens it into
    // a wash; FillWidth scales the bitmap to the card's width.
    Image(
      bitmap = it.asImageBitmap(),
      null,
      contentScale = ContentScale.FillWidth,
      colorFilter = ColorFilter.tint(
        color =
          Color.Black
            .copy(alpha = 0.4f),
        blendMode = BlendMode.Darken,
      ),
      modifier =
        modifier.matchParentSize()
          .blur(80.dp)
    )
  } ?: Box(modifier.matchParentSize().background(ThemeColorResolver.resolve(Token.Color.CardSurface)))
}
