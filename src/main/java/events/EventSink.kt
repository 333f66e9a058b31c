/*
 * Writes an event as a row into the app's own content provider. getSinkName picks the table from
 * the event name, and logEvent2 builds the provider URI and inserts the name and data. Any failure
 * is logged and not rethrown.
 */
package events

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.netflix.mediaclient.Log

object EventSink {
    fun getSinkName(eventName: String?) : String {
        // The three game-play names go to "gamePlayEvents". The UI and user-state names, and any
        // other or null name, go to "eventlog".
        return when (eventName) {
            EventName.ON_USER_STATE_CHANGE.eventName -> "eventlog"
            EventName.ON_NETFLIX_UI_VISIBLE.eventName -> "eventlog"
            EventName.ON_NETFLIX_UI_HIDDEN.eventName -> "eventlog"
            EventName.GAME_PLAY_EVENT_START.eventName -> "gamePlayEvents"
            EventName.GAME_PLAY_EVENT_HEARTBEAT.eventName -> "gamePlayEvents"
            EventName.GAME_PLAY_EVENT_STOP.eventName -> "gamePlayEvents"
            else -> "eventlog"
        }
    }
    fun logEvent2(context: Context, eventname: String, eventdata: String?) {
        try {
            val sinkName = getSinkName(eventname)
            val uri = Uri.parse("content://" + context.getPackageName() + ".provider/" + sinkName)
            Log.debug("nf_EventSink", "EventSink logEvent(" + eventname + ", " + eventdata + ") to " + uri)

            val values = ContentValues()
            values.put("eventName", eventname)
            values.put("eventData", eventdata)
            context.getContentResolver().insert(uri, values)

            Log.debug("nf_EventSink", "EventSink logEvent(" + eventname + ", " + eventdata + ") to " + uri)
        } catch (e: Exception) {
            Log.debug("nf_EventSink", "EventSink logEvent(" + eventname + ", " + eventdata + ") failed with " + e)
        }

    }
}
