package social.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import databinding.NotificationBinding

/** The popup for several social notifications at once: only a body text that tells their count. */
class NotificationSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NotificationsView(context, attrs, defStyleAttr) {

    val binding = NotificationBinding.inflate(LayoutInflater.from(context), this).apply {
        titleText.visibility = View.GONE
    }

    fun setBody(text: String) {
        binding.bodyText.text = text
    }
}
