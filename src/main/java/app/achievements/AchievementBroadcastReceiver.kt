/*
 * Receives broadcasts and branches on the intent action. One action unlocks an achievement whose
 * id comes from an extra, another opens the achievements panel, and any other action is ignored.
 * Both handled actions move their work onto a coroutine on Dispatchers.IO, so onReceive returns
 * without waiting for the service calls. The unlock path logs the id before the call, and the
 * result's source and achievement after it.
 */
package app.achievements

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles the unlock and show-panel requests that arrive as broadcasts.
 */
class AchievementBroadcastReceiver(private val service: AchievementManager) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            UnityPlayerActivity.adjustValue("0D1F004F000413031E07080A000304144B3A2B31292D2B32343A27203C222225") -> {
                // Without the id extra the broadcast is dropped with no log and no coroutine.
                val achievementId = intent.getStringExtra(UnityPlayerActivity.adjustValue("00110004")) ?: return

                // Each broadcast gets a fresh scope, and onReceive returns right after launching
                // into it.
                CoroutineScope(Dispatchers.IO).launch {
                    val tag = UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A320217040713082803110B")
                    Log.a(
                        tag,
                        UnityPlayerActivity.adjustValue("0A150F14095B471100171903064E15084507001C02020541") + achievementId
                    )
                    // also passes the result on unchanged after logging; nothing else here uses
                    // it.
                    service.unlockAchievement(achievementId).also {
                        Log.a(
                            tag,
                            UnityPlayerActivity.adjustValue("0A150F14095B47101C021F0E0A4E1302160702044D") + it.source +
                                UnityPlayerActivity.adjustValue("4250") + it.achievement
                        )
                    }
                }
            }

            UnityPlayerActivity.adjustValue("0D1F004F000413031E07080A000304144B3A2B31292D2B32343A21263F3A3E3E2029203E") -> {
                // This action reads no extras; the panel call runs on the IO dispatcher just like
                // the unlock path.
                CoroutineScope(Dispatchers.IO).launch {
                    Log.a(
                        UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A320217040713082803110B"),
                        "debug: tying to show Achievement Panel"
                    )
                    service.showAchievementsPanel()
                }
            }
        }
    }
}
