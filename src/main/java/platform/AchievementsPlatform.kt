package platform

import com.netflix.mediaclient.Log
import deeplink.DeepLinkLogger

/** The SDK's logger for the results that its APIs hand back to the game. */
open class AchievementsPlatform : DeepLinkLogger, tracing.Traceable {
    override fun logResultError(tag: String, code: Int, message: String?) {
        Log.e(tag, "result error $code: $message")
    }
}
