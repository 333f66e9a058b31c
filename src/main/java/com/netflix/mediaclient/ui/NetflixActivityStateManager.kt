package com.netflix.mediaclient.ui

import android.app.Activity

/** Keeps track of which SDK screen started last. */
object NetflixActivityStateManager {
    enum class NetflixActivityName {
        AchievementsActivity,
        BlockedPlayersActivity,
        ExternalLinkActivity,
        FindFriendsActivity,
        FriendsListActivity,
        InGameSocialActivity,
        OnlineVisibilityActivity,
    }

    @Volatile
    var lastStarted: NetflixActivityName? = null
        private set

    fun onAnyActivityStart(activity: Activity) {
        lastStarted = (activity as? SdkBaseActivity)?.netflixActivityName
    }
}
