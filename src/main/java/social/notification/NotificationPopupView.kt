/*
 * Popup notification view that inflates its layout into itself and exposes title, body and avatar
 * properties. Each property's setter pushes its value straight into the bound child views.
 */
package social.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import x4.NotificationPopupBinding

class NotificationPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NotificationsView(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent during construction. The properties below start as null
     * written straight to their backing fields, so no setter runs and the views keep the layout's
     * own visibility until a value is assigned.
     */
    val binding = NotificationPopupBinding.inflate(LayoutInflater.from(context), this)

    var avatarUrl: String? = null
        set(value) {
            field = value
            // A null URL leaves any earlier image in place; unlike the texts, the avatar is never
            // hidden.
            if (value != null) binding.avatarImage.showImage(value)
        }

    var body: String? = null
        set(value) {
            field = value
            if (value != null) {
                binding.bodyText.text = value
                binding.bodyText.visibility = View.VISIBLE
            } else {
                binding.bodyText.visibility = View.GONE
            }
        }

    var title: String? = null
        set(value) {
            field = value
            if (value != null) {
                binding.titleText.text = value
                binding.titleText.visibility = View.VISIBLE
            } else {
                binding.titleText.visibility = View.GONE
            }
        }
}
