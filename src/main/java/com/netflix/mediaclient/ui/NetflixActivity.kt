package com.netflix.mediaclient.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * Base of the SDK's activities. Each screen runs a render session from its creation until it
 * reports how rendering ended (endRenderNavigationLevelSession).
 */
abstract class NetflixActivity : FragmentActivity() {
    /** The running render session, or null once it has ended. */
    var renderNavigationLevelSessionId: Long? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        renderNavigationLevelSessionId = Logger.startSession(javaClass.simpleName)
    }

    open fun endRenderNavigationLevelSession(reason: RenderCompletionReason) {
        val sessionId = renderNavigationLevelSessionId ?: return
        renderNavigationLevelSessionId = null
        Log.debug(TAG, "render session $sessionId ended: $reason")
        Logger.endSession(sessionId)
    }

    override fun onDestroy() {
        endRenderNavigationLevelSession(RenderCompletionReason.Canceled)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "nf_activity"
        const val EXTRA_SESSION_KEY = "netflix_activity_session_key"

        /** Puts the key of the activity session that the intent starts into the intent. */
        @JvmStatic
        fun addNetflixActivitySessionKey(intent: Intent, sessionKey: String?) {
            intent.putExtra(EXTRA_SESSION_KEY, sessionKey)
        }

        @JvmStatic
        fun getNetflixActivitySessionKey(intent: Intent?): String? = intent?.getStringExtra(EXTRA_SESSION_KEY)
    }
}
