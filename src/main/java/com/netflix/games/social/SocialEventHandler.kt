package com.netflix.games.social

import com.netflix.games.player.profiles.Profile

/** Receives the social changes of the current player. */
interface SocialEventHandler {
    fun onFriendAdded(profile: Profile)

    fun onFriendRemoved(profile: Profile)

    fun onPresenceUpdated(info: PresenceInfo)
}
