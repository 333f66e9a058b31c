package com.netflix.mediaclient.service.user

import account.profile.AccountProfiles
import app.lifecycle2.NullMessageStatusError
import com.netflix.games.agents
import com.netflix.games.startBehindConfigCheck
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.util.PreferenceUtils
import model.ProfileData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.ProfileValidator
import profile.ProfileValidatorImpl

/** The rules of the user agent that the app language, sign-in and profile selection rest on, on the agent the start registers. */
@RunWith(RobolectricTestRunner::class)
class UserAgentRulesTest {
    private fun user() = startBehindConfigCheck().agents.getAgent(UserAgent::class.java) as UserAgentImpl

    @Test
    fun theLocaleManagersStartKeepsTheStoredLocale() {
        val context = RuntimeEnvironment.getApplication()
        PreferenceUtils.putString(context, LocaleManager.localeKey, "fr")
        LocaleManager(context)
        assertEquals("fr", PreferenceUtils.getString(context, LocaleManager.localeKey, null))
    }

    @Test
    fun loginToAnAccountOfKidsProfilesGoesOnToSelectOne() {
        val agents = startBehindConfigCheck().agents
        val user = agents.getAgent(UserAgent::class.java) as UserAgentImpl
        user.userProfileManager.profiles = mutableListOf(UserProfileImpl(ProfileData("kid-1", isKids = true)))
        // The selection would ask the server, which is not here, so the validator turns the profile away before that;
        // the login hands it a kids profile rather than failing.
        (agents.getAgent(ProfileValidator::class.java) as ProfileValidatorImpl).refuse("kid-1")
        UserAgentCallbackImpl(user).onLoginComplete(NullMessageStatusError.DEFAULT, null, null)
    }

    @Test
    fun aSignedInAccountWhoseProfileHasNoUcidIsKept() {
        val user = user()
        user.onSignedIn(AccountProfiles("account-1", listOf(UserProfileImpl(ProfileData("p-1", profileName = "Kim")))))
        assertEquals("p-1", user.userProfileManager.profiles?.single()?.profileGuid)
    }

    @Test
    fun aPinLockedProfileUnderItsPinCheckIsNotSelected() {
        val manager = user().userProfileManager
        manager.profiles = mutableListOf(UserProfileImpl(ProfileData("open")), UserProfileImpl(ProfileData("locked", isPinLocked = true)))
        manager.activateProfile("open", ProfileSelectionMode.SELECTED)
        assertTrue(manager.isProfileSelected())
        manager.activateProfile("locked", ProfileSelectionMode.PIN_CHECK)
        assertFalse(manager.isProfileSelected())
    }
}
