package app.social.card

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.social2.SocialPlayer
import com.netflix.imageloader.RemoteImage

/** The sizes a player's avatar is drawn at. */
enum class AvatarSize(val size: Dp) {
    Small(32.dp),
    Medium(48.dp),
    Big(72.dp),
}

object AvatarState {
    /** The player's avatar image, square with rounded corners, at [avatarSize]. */
    @Composable
    fun SocialPlayerAvatar(socialPlayer: SocialPlayer, modifier: Modifier = Modifier, avatarSize: AvatarSize = AvatarSize.Medium) {
        RemoteImage(
            url = socialPlayer.profileUrl,
            contentDescription = socialPlayer.displayName,
            modifier = modifier.size(avatarSize.size).clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop,
        )
    }
}
