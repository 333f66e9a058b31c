/*
 * Popup window that shows a NotificationsView aligned with the games menu button. showAndRun
 * stores the activity weakly along with the view, then shows the popup while running a callback.
 * getEndMargin uses that activity for placement, and dismiss drops both references.
 */
package app.notification2

import android.app.Activity
import android.content.Context
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.util.EventSink
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.api.GamesMenuButtonInfoProvider
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import java.lang.ref.WeakReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.async

class NotificationPopup(
    context: Context,
    val menuButtonInfoProvider: GamesMenuButtonInfoProvider,
) : NetflixPopupWindow(context) {
    var anchor: WeakReference<Activity>? = null

    val animTimeMs =
        context.resources.getInteger(R.integer.activity_transition_anim_time_ms)

    /**
     * Shows the popup, starts [function] after a short delay and waits for it
     * once the popup has been visible for a fixed time.
     */
    suspend fun showAndRun(
        activity: Activity,
        notificationsView: NotificationsView,
        function: suspend () -> Unit,
    ) {
        anchor = WeakReference(activity)
        this.notificationsView = notificationsView
        show(activity)

        // Sharing the caller's context makes this a child of its Job. The call returns after about
        // max(2400, 300 + function's run time) ms, for example 2400 ms for a 100 ms function.
        val async = kotlinx.coroutines.CoroutineScope(coroutineContext).async {
            kotlinx.coroutines.delay(
                300L
            )

            function()
        }

        kotlinx.coroutines.delay(2400L)
        async.await()
    }

    override fun dismiss() {
        notificationsView = null
        anchor?.clear()
        anchor = null
        super.dismiss()
    }

    override fun getEndMargin(): Int {
        val activity = anchor?.get()
        val marginEnd = if (activity != null) {
            val width = EventSink.screenWidth(activity)
            // If the button is in the right half, the margin is the width minus its left edge
            // (width 1080 and left 900 give 180); otherwise it is the button's right edge. A
            // cleared activity gives 0.
            if (menuButtonInfoProvider.getLocation(activity).left >= width / 2) width - menuButtonInfoProvider.getLocation(activity).left else menuButtonInfoProvider.getLocation(activity).right
        } else {
            0
        }
        return marginEnd + super.getEndMargin()
    }

    override fun updateContentView(context: Context) {
        this.setContentView(notificationsView)
    }

    var notificationsView: NotificationsView? = null
}
