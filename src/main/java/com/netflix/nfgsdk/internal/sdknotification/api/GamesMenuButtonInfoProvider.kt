package com.netflix.nfgsdk.internal.sdknotification.api

import android.app.Activity
import android.graphics.Rect

/** Where the games menu button stands on an activity, and whether its welcome message shows. */
interface GamesMenuButtonInfoProvider {
    fun isWelcomeMessageShowing(activity: Activity): Boolean

    fun getLocation(activity: Activity): Rect

    fun showButton(activity: Activity)
}
