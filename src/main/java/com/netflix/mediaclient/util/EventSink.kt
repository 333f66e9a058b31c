package com.netflix.mediaclient.util

import android.app.Activity

/** Screen measures that the notification popup places itself by. */
object EventSink {
    /** The width of the activity's screen in pixels. */
    fun screenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels
}
