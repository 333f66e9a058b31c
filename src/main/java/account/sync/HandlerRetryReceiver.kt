/*
 * Reschedules the platform's network check each time a broadcast arrives. The receiver only
 * triggers the platform's own handler and runnable and keeps no state of its own.
 */
package account.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.strings.StringDecoder
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformImpl

/**
 * On every broadcast, removes the pending [NetflixPlatformImpl.networkCheckRunnable] from the
 * platform handler and posts it again with a delay of one second.
 */
class HandlerRetryReceiver(private val platform: NetflixPlatformImpl) : BroadcastReceiver() {
  override fun onReceive(
    context: Context,
    intent: Intent
  ) {
    Log.d(logTag, receivedMessage)
    val handler = platform.handler
    // Without this removal, each broadcast in a burst would queue its own delayed check. With it,
    // a burst produces one check a second after the last broadcast.
    handler.removeCallbacks(platform.networkCheckRunnable)
    val delayedHandler = platform.handler
    delayedHandler.postDelayed(platform.networkCheckRunnable, 1000)
  }

  companion object {
    private lateinit var handlerNotInitMsg: String

    private lateinit var logTag: String

    private lateinit var intentParamName: String

    private lateinit var contextParamName: String

    private lateinit var receivedMessage: String

    init {
      initStrings(false)
    }

    fun initStrings(again: Boolean) {
      if (again) {
        initStrings(false)
      }
      intentParamName = StringDecoder.decode("")
      receivedMessage = StringDecoder.decode("")
      logTag = StringDecoder.decode("")
      contextParamName = StringDecoder.decode("")
      handlerNotInitMsg = StringDecoder.decode("")
    }
  }
}
