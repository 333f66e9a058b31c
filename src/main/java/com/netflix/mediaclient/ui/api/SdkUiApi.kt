package com.netflix.mediaclient.ui.api

import android.app.Activity
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.internal.sdknotification.api.GamesMenuButtonInfoProvider

/**
 * An API that provides UI functionality
 */
interface SdkUiApi {

    /**
     * Show profile gating flow
     * @param reason Profile gating reason
     */
    suspend fun completeShowProfileGateFlow(reason: ProfileGateReason)

    /**
     * Show "Login Password" flow
     */
    suspend fun completeLoginPasswordUIFlow()

    /**
     * Shows the social player panel
     * @param playerId the target player id
     */
    fun showSocialPlayerPanel(playerId: String)

    /**
     * Show the invite share panel for the given link
     */
    fun showInviteSharePanel(linkToShare: String)

    /**
     * Starts achievement notifications
     */
    fun startAchievementNotifications()

    suspend fun completeOnSdkInitFailedFlow(status: Status)

    suspend fun completeOnGameLimitExceededFlow(status: Status)

    suspend fun completeOnOfflineTokenExpiredFlow(status: Status)

    suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status)
    suspend fun completeOnAppUpdateRequiredFlow()
    suspend fun completeErrorActivityForStatusFlow(status: Status)
    suspend fun completeShowAchievementsPanelFlow()
    suspend fun completeCheckPlayerAccessErrorFlow(status: Status)

    /** Show the Netflix menu */
    fun showNetflixMenuButton(
        userAgent: UserAgent,
        activity: Activity,
        location: Int
    ): NetflixResult<Unit>

    /** Hide the netflix menu */
    fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit>

    /** Resets the menus for both Home and Player menus. */
    fun clearAndResetAllNetflixMenus()

    /** Show the home menu for the given menu setting type. */
    suspend fun completeShowHomeMenuFlow(activity: Activity, type: MenuSettingType)

    /**
     * returns a GamesMenuButtonInfoProvider
     * */
    fun getGamesMenuButtonInfoProvider(): GamesMenuButtonInfoProvider
}
