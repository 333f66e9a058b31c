package app.lifecycle2

import android.app.Activity

/** Hears of each activity of the game that comes to the front. */
interface ActivityListener {
    fun onActivityAvailable(activity: Activity)
}
