package app.navigation.render

import android.content.Context
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * RenderSessionEnder - Wrapper to end the render navigation level session
 */
object RenderSessionEnder {

    /**
     * Ends the render navigation level session
     * @param context Only a NetflixActivity has a session to end; other contexts are ignored
     */
    fun endRenderSession(context: Context, reason: RenderCompletionReason) {
        // Only a NetflixActivity has a render session; any other context is ignored, so this call
        // does nothing for it.
        if (context is NetflixActivity) {
            context.endRenderNavigationLevelSession(reason)
        }
    }
}
