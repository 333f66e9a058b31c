/*
 * A composable placeholder: a RemoteImage with a null first argument, using ErrorSlots' error
 * content as its error slot.
 */
package app.image

import androidx.compose.runtime.Composable
import com.netflix.imageloader.RemoteImage
import com.unity3d.player.UnityPlayerActivity

object ErrorImageLambda {
    @Composable
    fun placeholder() {
        RemoteImage(null, UnityPlayerActivity.adjustValue(""), error = ErrorSlots.errorContent())
    }
}
