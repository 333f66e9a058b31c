/*
 * Declares activity lifecycle callbacks with empty default bodies, so an implementer overrides
 * only the events it needs. The activity-bound callbacks receive the NetflixActivity, while
 * onStart and onStop take no arguments.
 */
package app.lifecycle

import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivity
import org.json.JSONException

interface ActivityListener {
    fun onStart() {}
    fun onResume(activity: NetflixActivity) {}
    fun onCreate(activity: NetflixActivity, savedState: Bundle?) {}
    fun onStop() {}
    fun onPause(activity: NetflixActivity) {}
    fun onSaveState(activity: NetflixActivity, outState: Bundle) {}
    fun onDestroy(activity: NetflixActivity) {}
    fun onConfigChanged(activity: NetflixActivity) {}
    /**
     * Only this callback declares JSONException, which lets Java callers catch it when an override
     * throws it.
     */
    @Throws(JSONException::class)
    fun onDataLoaded(activity: NetflixActivity) {}
}
