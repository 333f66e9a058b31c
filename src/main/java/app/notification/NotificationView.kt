/*
 * A notification view that inflates its binding into itself and exposes body and title texts. Each
 * setter hides its text view when given null and shows it otherwise.
 */
package app.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import databinding.NotificationBinding

internal class NotificationView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : NotificationsView(context, attrs, defStyleAttr) {
    val binding: NotificationBinding

    constructor(context: Context) : this(context, null, 0)

    var body: String? = null
        set(value) {
            field = value
            // A null value hides the view but leaves its old text in place. Only a non-null value
            // replaces the text.
            value?.also { binding.bodyText.text = it }
            binding.bodyText.visibility = if (value != null) View.VISIBLE else View.GONE
        }
    
    var title: String? = null
        set(value) {
            field = value
            value?.also { binding.titleText.text = it }
            binding.titleText.visibility = if (value != null) View.VISIBLE else View.GONE
        }

    init {
        // The binding is inflated attached to this view. Both setters depend on it, so they cannot
        // work before this block runs.
        binding = NotificationBinding.inflate(LayoutInflater.from(context), this)
    }
}
