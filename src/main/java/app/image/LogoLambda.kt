/*
 * A composable that shows a RemoteImage whose first argument comes from `adjustValue`, with a
 * fixed label.
 */
package app.image

import androidx.compose.runtime.Composable
import com.netflix.imageloader.RemoteImage
import com.unity3d.player.UnityPlayerActivity

object LogoLambda {
    @Composable
    fun logo() {
        RemoteImage(UnityPlayerActivity.adjustValue(""), "Acme Logo")
    }
}
