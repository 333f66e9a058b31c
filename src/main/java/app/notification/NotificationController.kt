/*
 * Builds achievement notification views and runs their timed show-and-hide cycle inside a shared
 * container. buildView fills a NotificationView from the achievement list and attaches a one-shot
 * click handler. showNotification waits for layout, animates the view in, holds it for 2.4
 * seconds, then animates it out to the same translation it was given. In both phases, cancelling
 * the coroutine cancels the view's running animation.
 */
package app.notification

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.nfgsdk.R
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

internal class NotificationController(containerView: ClippedContainerView) {
    val container: ViewGroup = containerView

    fun buildView(context: Context, list: List<Achievement>, onClicked: (List<Achievement>) -> Unit): NotificationView {
        val notification = NotificationView(context)
        // One achievement puts its title in the body under the single-title string. Any other
        // count, including an empty list, shows only the batched string and never calls the title
        // setter.
        if (list.size == 1) {
            notification.body = list[0].title
            notification.title = container.resources.getString(R.string.achievement_notification_single_title)
        } else {
            notification.body = container.resources.getString(R.string.achievement_notification_batched_title)
        }
        notification.setOnClickListener { handleClick(notification, onClicked, list, it) }
        return notification
    }

    private fun handleClick(
        notification: NotificationView,
        onClicked: (List<Achievement>) -> Unit,
        combinedList: List<Achievement>,
        view: View
    ) {
        // The listener is cleared first, so repeated taps call onClicked at most once per built
        // view.
        notification.setOnClickListener(null)
        onClicked(combinedList)
    }

    suspend fun showNotification(view: NotificationView) {
        // Suspends until the entry animation ends and yields the offset it used, which the exit
        // animation reuses.
        val startY = suspendCancellableCoroutine<Int> {
            it.invokeOnCancellation { view.animate().cancel() }
            // A view that is already laid out with no pending layout is measured now. Otherwise
            // the work waits for its next layout pass.
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                val location = IntArray(2)
                container.getLocationOnScreen(location)
                val y = location[1]
                // The offset is the container height plus its screen top, negated. For example,
                // height 200 at screen y 80 gives -280.
                val offset = -(container.height) + -y
                view.animationIn(300L, translationY = offset) { it.resume(offset) }
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        changedView: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself at once, so later layout passes neither
                        // animate again nor resume the continuation a second time.
                        changedView.removeOnLayoutChangeListener(this)
                        val location = IntArray(2)
                        container.getLocationOnScreen(location)
                        val y = location[1]
                        val offset = -(container.height) + -y
                        view.animationIn(300L, translationY = offset) { it.resume(offset) }
                    }
                })
            }
        }
        // This is how long the notification stays between the two animations.
        delay(2400L)
        suspendCancellableCoroutine<Unit>() {
            it.invokeOnCancellation { view.animate().cancel() }
            // Clicks are turned off before the exit animation, so a tap during hiding does
            // nothing.
            view.setOnClickListener(null)
            view.animationOut(300L, translationY = startY) { it.resume(Unit) }
        }
    }

    companion object
}
