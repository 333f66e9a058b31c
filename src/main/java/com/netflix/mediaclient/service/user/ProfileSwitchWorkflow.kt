package com.netflix.mediaclient.service.user

import app.diagnostics.ILogAgent
import app.lifecycle2.NullMessageStatusError
import com.netflix.mediaclient.StatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.ProfileFetcher
import profile.ProfileValidator
import profile.ProfileValidatorImpl

/**
 * Switches to another profile through the server's profile-switch mutation, with the profile's PIN
 * when it has one. The server's answer decides; a switched profile carries the player's id and
 * access token that the server handed out.
 */
class ProfileSwitchWorkflow(userAgent: UserAgentImpl, profileValidator: ProfileValidator, eventAgent: ILogAgent) :
    ProfileSelectionWorkflow(userAgent, profileValidator, eventAgent) {

    override fun selectProfile(profileGuid: String?, pin: String?, callback: UserAgentCallback?) {
        if (!profileValidator.isValid(profileGuid)) {
            complete(NullMessageStatusError(StatusCode.NOT_FOUND), profileGuid, null, callback)
            return
        }
        val guid = profileGuid!!
        userAgent.launch(Dispatchers.IO) {
            val result = ProfileFetcher(userAgent.getGraphQLRepository(), guid, pin).fetch()
            withContext(Dispatchers.Main) {
                val info = result.profileInfo
                val profile = userAgent.userProfileManager.profiles?.firstOrNull { it.profileGuid == guid }
                if (!result.status.isSucceeded() || info == null || profile == null) {
                    if (result.status.getStatusCode() == StatusCode.NOT_FOUND) (profileValidator as? ProfileValidatorImpl)?.refuse(guid)
                    complete(if (result.status.isSucceeded()) NullMessageStatusError(StatusCode.NOT_FOUND) else result.status, guid, null, callback, result.localizedMessage)
                } else {
                    profile.setGamerProfileId(info.gamerProfileId)
                    profile.setGamerAccessToken(info.accessToken)
                    userAgent.userProfileManager.saveProfile(profile)
                    activate(guid, callback)
                }
            }
        }
    }
}
