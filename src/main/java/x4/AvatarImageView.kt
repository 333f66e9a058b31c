package x4

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** A player's avatar, loaded from its URL through Glide. */
class AvatarImageView(context: Context) : ImageView(context) {
    fun showImage(url: String) {
        Glide.with(this).load(url).into(this)
    }
}
