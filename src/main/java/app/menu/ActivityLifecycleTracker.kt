package app.menu

import android.app.Activity
import app.lifecycle2.ActivityCallbackAdapter

/** The app's lifecycle as the menu button controller follows it: each resumed activity gets the button. */
class ActivityLifecycleTracker(private val controller: MenuButtonController) : ActivityCallbackAdapter() {
    override fun onActivityResumed(activity: Activity) {
        controller.attachToActivity()
    }
}
