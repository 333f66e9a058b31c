/*
 * Network callback that submits pending stats for the current profile whenever a network becomes
 * available.
 */
package app.stats

import android.net.ConnectivityManager
import android.net.Network
import com.netflix.mediaclient.Log

class StatsNetworkCallback(private val manager: StatsManager) : ConnectivityManager.NetworkCallback() {



    override fun onAvailable(network: Network) {

        Log.a("nf_stats", "NetworkCallback onAvailable")

        val currentProfileId = manager.userAgent?.currentProfileGuid

        // With no user agent, or no current profile, nothing is submitted.
        if (currentProfileId != null) {

            manager.submitStats(currentProfileId)

        }

    }

}
