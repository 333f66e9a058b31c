/*
 * Builds a BlurTransformation bound to the given Activity and returns it typed as Glide's
 * BitmapTransformation.
 */
package app.image

import android.app.Activity
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

object TransformationFactory {
    fun create(activity: Activity): BitmapTransformation = BlurTransformation(activity)
}
