package com.netflix.mediaclient.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle

import com.netflix.cl.model.AppView

/**
 * Base of the SDK's screens: tells the screen when connectivity changes, and closes it when the
 * SDK's screens are asked to finish together.
 */
abstract class SdkBaseActivity : NetflixActivity() {
    abstract val netflixActivityName: NetflixActivityStateManager.NetflixActivityName?
    abstract val netflixActivityResult: NetflixActivityResult?
    abstract val uiScreen: AppView?

    val netflixActivitySessionKey: String?
        get() = NetflixActivity.getNetflixActivitySessionKey(intent)

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isInitialStickyBroadcast) onNetworkChange()
        }
    }

    private val finishReceiver = FinishNetflixActivitiesReceiver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        register(finishReceiver, IntentFilter(FinishNetflixActivitiesReceiver.ACTION_FINISH_ACTIVITY))
    }

    override fun onStart() {
        super.onStart()
        @Suppress("DEPRECATION")
        register(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onStop() {
        unregisterReceiver(networkReceiver)
        super.onStop()
    }

    override fun onDestroy() {
        unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    /** Called when the network state changes while the screen is started. */
    open fun onNetworkChange() {}

    /** Closes every open SDK screen. */
    fun sendFinishNetflixActivitiesBroadcast() {
        sendBroadcast(Intent(FinishNetflixActivitiesReceiver.ACTION_FINISH_ACTIVITY).setPackage(packageName))
    }

    private fun register(receiver: BroadcastReceiver, filter: IntentFilter) {
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
    }
}
