package com.netflix.mediaclient.ui.impl

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.netflix.games.NetflixResult
import com.netflix.games.social.InGameSocialActivity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.game.GameMenuButtonManager
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.sdknotification.api.GamesMenuButtonInfoProvider

/**
 * The SDK's screens, opened from the game's context: the achievements panel, the social player
 * panel, the share sheet and the menu button. The sign-in, profile and error screens belong to the
 * platform app and are not part of this SDK; their flows are logged with what asked for them.
 */
class SdkUiImpl(val gameAppContext: GameAppContext, val sdkUILogger: SdkUICL) : SdkUiApi {
    private val context = gameAppContext.appContext

    val menuButtonManager: GameMenuButtonManager by lazy {
        GameMenuButtonManager(sdkUILogger, context.applicationContext as Application)
    }

    override suspend fun completeShowProfileGateFlow(reason: ProfileGateReason) = notInSdk("profile gate", reason)

    override suspend fun completeLoginPasswordUIFlow() = notInSdk("login", null)

    override fun showSocialPlayerPanel(playerId: String) {
        InGameSocialActivity.launch(context, playerId, newTask = true)
    }

    override fun showInviteSharePanel(linkToShare: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, linkToShare)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun startAchievementNotifications() = notInSdk("achievement notifications", null)

    override suspend fun completeOnSdkInitFailedFlow(status: Status) = notInSdk("init failed", status)

    override suspend fun completeOnGameLimitExceededFlow(status: Status) = notInSdk("game limit", status)

    override suspend fun completeOnOfflineTokenExpiredFlow(status: Status) = notInSdk("offline token expired", status)

    override suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status) = notInSdk("check access", status)

    override suspend fun completeOnAppUpdateRequiredFlow() = notInSdk("app update", null)

    override suspend fun completeErrorActivityForStatusFlow(status: Status) = notInSdk("error", status)

    override suspend fun completeShowAchievementsPanelFlow() {
        AchievementsActivity.startAchievementsActivity(
            context,
            newTask = true,
            netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate("achievementsActivity")
        )
    }

    override suspend fun completeCheckPlayerAccessErrorFlow(status: Status) = notInSdk("player access error", status)

    override fun showNetflixMenuButton(userAgent: UserAgent, activity: Activity, location: Int): NetflixResult<Unit> =
        menuButtonManager.show(userAgent, activity, location)

    override fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit> = menuButtonManager.hide(activity)

    override fun clearAndResetAllNetflixMenus() {
        menuButtonManager.clearAll()
    }

    override suspend fun completeShowHomeMenuFlow(activity: Activity, type: MenuSettingType) = notInSdk("home menu", type)

    override fun getGamesMenuButtonInfoProvider(): GamesMenuButtonInfoProvider = menuButtonManager

    private fun notInSdk(flow: String, cause: Any?) {
        Log.i(TAG, "the platform's $flow screen is not part of this SDK ($cause)")
    }

    companion object {
        private const val TAG = "nf_sdkUi"
    }
}
