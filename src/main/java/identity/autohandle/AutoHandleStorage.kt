/*
 * Keeps a list of handles in memory and mirrors it as a JSON array string in preferences under one
 * key. The constructor restores the list from that string, addServedHandle appends a handle and
 * rewrites the whole array, and clearServedHandles empties the list and puts null for the key. If
 * restoring fails, the failure is logged and reported as an identity error event, and the list
 * stays empty.
 */
package identity.autohandle

import android.content.Context

import app.backend.GameSession
import app.backend.GameSessionAgent
import app.lifecycle2.DeviceIdStatuses

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.GsonHolder
import com.netflix.mediaclient.util.PrefsStore

import java.util.ArrayList

class AutoHandleStorage(val context: Context, gameSession: GameSessionAgent) {
    val gameSession: GameSession = gameSession
    /**
     * Starts empty so that a missing or unreadable preference still leaves a usable list.
     */
    var servedHandles: ArrayList<String> = ArrayList()

    init {
        val pref = PrefsStore.get(context, PREF_KEY, null)
        if (pref != null) {
            try {
                // The TypeToken subclass carries the generic element type that Gson needs to build
                // an ArrayList of String.
                val type = HandleListTypeToken().type
                servedHandles = GsonHolder.gson().fromJson(pref, type)
            } catch (e: Exception) {
                Log.formatted("nf_identity_autoHandle_storage", "error restoring stored handles", e)
                Logger.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity,
                        ErrorDetails(
                            "error restoring stored handles",
                            DeviceIdStatuses.ERROR.toString(),
                            false,
                            e.stackTraceToString(),
                            null
                        ),
                        (this.gameSession as GameSessionAgent).getSessionId()
                    )
                )
            }
        }
    }

    fun addServedHandle(handle: String) {
        if (handle.isNotBlank()) {
            // Duplicates are kept, so adding "a" twice stores ["a","a"].
            servedHandles.add(handle)
            val gson = GsonHolder.GSON.toJson(servedHandles)
            PrefsStore.put(context, PREF_KEY, gson)
            Log.d("nf_identity_autoHandle_storage", "stored to pref: $gson")
        }
    }

    fun clearServedHandles() {
        servedHandles.clear()
        PrefsStore.put(context, PREF_KEY, null)
    }

    companion object {
        private const val PREF_KEY = "autoHandlesServed"
    }

}
