/*
 * A popup window whose content is set once to the controller's clipped container. Dismissing it
 * also removes every view left in that container.
 */
package app.notification

import android.content.Context
import com.netflix.mediaclient.ui.common.NetflixPopupWindow

internal class NotificationPopupWindow(context: Context) : NetflixPopupWindow(context) {
    val controller = NotificationController(ClippedContainerView(context))

    override fun dismiss() {
        super.dismiss()
        controller.container.removeAllViews()
    }

    override fun updateContentView(context: Context) {
        if (contentView == null) {
            contentView = controller.container
        }
    }
}
