package com.netflix.nfgsdk.internal.sdknotification.popup

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The base of the in-game notification views: a frame that the notification popup shows as its content. */
open class NotificationsView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
