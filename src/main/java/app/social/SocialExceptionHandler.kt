/*
 * A coroutine exception handler registered under the key it is given. It logs any uncaught
 * coroutine failure with the fixed "SocialUiAgent Failed" text and the exception's message, which
 * may be null, and it swallows the exception instead of rethrowing it.
 */
package app.social

import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity.adjustValue
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SocialExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.b(
            adjustValue("0016321201020E041E3B192C060B0F132C1F1E1C"),
            "SocialUiAgent Failed",
            exception.message
        )
    }
}
