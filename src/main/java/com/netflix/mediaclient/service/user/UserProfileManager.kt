/*
 * Keeps the signed-in user's profile session in memory: the current profile, the cached profile
 * list, the unlocked flag and the stored credentials. setCurrentProfile records the user guid and
 * merges the profile into the list through saveProfile. activateProfile then finds the profile by
 * guid, uses the selection mode to decide whether it is unlocked, and starts a logging session if
 * so. getUserState and the derived properties read these fields, and onLogout clears them and may
 * write a shared logout record to the NGP store. Only onLogout takes a lock, on profileSession,
 * and only around the guid reset.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.ProfileGuid
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import account.sync.AgentManager
import account.sync.AgentRegistry2
import auth.StoredCredentials
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Manages the user's profile session state.
 *
 * Handles profile selection, PIN-based activation, logout, and
 * coordination with the platform context.
 */
class UserProfileManager(
    val platformContext: PlatformClientContext,
    handler: Handler,
    val sessionListener: AgentRegistry2
) {
    val context: Context = platformContext.getAppContext()
    val profileSession = ProfileSession(context, sessionListener)
    val cacheKey: String = ProfileUtils.buildCacheKey(context);
    val profileStore = ResolveStatusContinuation(context)

    /**
     * Set by setCurrentProfile and activateProfile. activateProfile resets it to null when the
     * list is missing or holds no matching guid.
     */
    var currentProfile: UserProfile? = null
    var currentUser: User? = null
    var profiles: MutableList<UserProfile>? = null
    /**
     * True only after activateProfile with SELECTED, PROFILE_DELETED, or PIN_CHECK on a profile
     * without a PIN lock. onLogout and the locked branch set it false.
     */
    var profileUnlocked = false
    /**
     * getUserState reports NOT_LOGGED_IN while this is null. Within this class only onLogout
     * assigns it, and it clears it.
     */
    var storedCredentials: StoredCredentials? = null
    val credentialRegistry = UserCredentialRegistry(context)

    /** The profile in use when the app last ran, as the credential registry kept it. */
    val lastProfileGuid: String
        get() = credentialRegistry.profileGuid ?: ""

    /**
     * PROFILE_READY already demands credentials, an open profile, and a gamer id and access token;
     * this adds the completeness check.
     */
    val isProfileActive: Boolean
        get() = getUserState() == UserAgent.UserState.PROFILE_READY
                && !ProfileUtils.isProfileIncomplete(currentProfile)

    /**
     * The PIN lock is checked first, so a profile that is both locked and incomplete yields
     * checkAccessProfileReselectionRequired. With no current profile the first branch is skipped
     * and null is passed to isProfileIncomplete.
     */
    val profileGateReason: ProfileGateReason
        get() = currentProfile
            ?.takeIf { it.isProfilePinLocked }
            ?.let { ProfileGateReason.checkAccessProfileReselectionRequired }
            ?: if (ProfileUtils.isProfileIncomplete(currentProfile))
                ProfileGateReason.currentProfileIncomplete
            else
                ProfileGateReason.unknown

    val packageName: String
        get() = context.packageName

    /** Whether a profile is current and open to play (not waiting for its PIN). */
    fun isProfileSelected(): Boolean = currentProfile != null && profileUnlocked

    /** The guid of the signed-in account's user, empty when nobody is signed in. */
    fun getId(): String = profileSession.guid

    /** Clears profile state and optionally persists a logout store entry to the shared logout store. */
    fun onLogout(reason: UserAgent.LogoutReason) {
        Log.debug(logTag, logoutMessage, reason)
        // Only the guid reset runs under the profileSession lock; the fields below are cleared
        // afterwards without it.
        synchronized(profileSession) {
            profileSession.setUserGuid(null)
        }
        currentProfile = null
        profiles = null
        currentUser = null
        profileUnlocked = false
        storedCredentials = null
        // Any reason except SKIP_SHARED_SIGN_OUT writes the record. This requires sessionListener
        // to be an AgentManager, otherwise the cast throws ClassCastException.
        if (reason != UserAgent.LogoutReason.SKIP_SHARED_SIGN_OUT) {
            Log.debug(logTag, logoutStoreMessage)
            (sessionListener as AgentManager).ngpStoreApi.writeLogoutStore(
                NgpStoreApi.LogoutStoreBlob().apply {
                    sharedSignOutTime =
                        System.currentTimeMillis()
                    // Copies the sign-out time just set, so both fields carry the same millisecond
                    // value; writer names this app's package.
                    creationTimeInMs =
                        sharedSignOutTime
                    writer =
                        context.packageName
                }
            )
        } else {
            Log.debug(logTag, skipLogoutStoreMessage)
        }
    }

    /** Adds or replaces the profile in the cached profile list and persists the list. */
    fun saveProfile(profile: UserProfile) {
        // The first call loads the list from the profilesKey preference. An empty or absent value,
        // or a parse that yields null, leaves an empty list instead, so the null return below is
        // not taken on this path.
        if (profiles == null) {
            val profileJson = PreferenceUtils.getStringPref(
                context,
                profilesKey,
                null
            )
            if (!StringUtils.isEmpty(profileJson)) {
                profiles =
                    ProfileUtils.parseProfiles(profileJson)
            }
            if (profiles == null) {
                profiles =
                    mutableListOf()
            }
        }
        val list = profiles ?: return
        val iterator = list.iterator()

        // index tracks the iterator position so a match is replaced in place, and the loop breaks
        // right after the write. Example: saving B' with B's guid turns [A, B, C] into [A, B', C],
        // while an unknown guid D gives [A, B, C, D].
        var index = 0
        var replaced = false
        while (iterator.hasNext()) {
            val existing = iterator.next()
            if (StringUtils.safeEquals(existing.profileGuid, profile.profileGuid)) {
                list[index] = profile
                replaced = true
                break
            }
            index++
        }
        if (!replaced) {
            list.add(profile)
        }
        ProfileUtils.saveProfiles(context, profiles)
    }

    fun setCurrentProfile(profile: UserProfile, userGuid: String) {
        profileSession.setUserGuid(userGuid)
        Log.debug(logTag, userGuidMessage, userGuid)
        // saveProfile must run before activateProfile, because activation looks the guid up in the
        // list and would clear currentProfile if the profile were not there. The SELECTED mode
        // then unlocks the profile and starts a logging session.
        saveProfile(profile)
        Log.debug(logTag, languageMessage, profile.getPrimaryLanguage())
        NgpLeaderboardInfo.getInstance(context)
            .setLanguage(profile.getPrimaryLanguage())
        currentProfile = profile
        Log.debug(logTag, currentProfileMessage, profile)
        activateProfile(profile.getProfileGuid(), ProfileSelectionMode.SELECTED)
    }

    /** Activates a profile for the given gate mode, starting session tracking when applicable. */
    fun activateProfile(profileGuid: String, mode: ProfileSelectionMode) {
        val profiles = this.profiles
        // With no list loaded, the current profile is cleared with a warning and profileUnlocked
        // keeps whatever value it had.
        if (profiles == null) {
            val message = noProfilesMessage
            currentProfile = null
            Log.warn(logTag, message)
            return
        }
        for (profile in profiles) {
            if (profile.getProfileGuid() == profileGuid) {
                Log.debug(logTag, profileFoundMessage, profileGuid)
                currentProfile = profile
                // SELECTED and PROFILE_DELETED always unlock, PIN_CHECK unlocks only a profile
                // without a PIN lock, and any other mode locks. Example: PIN_CHECK on a PIN-locked
                // profile sets profileUnlocked false and starts no session.
                if (mode == ProfileSelectionMode.SELECTED
                    || (mode == ProfileSelectionMode.PIN_CHECK && !profile.isProfilePinLocked)
                    || mode == ProfileSelectionMode.PROFILE_DELETED
                ) {
                    Log.debug(logTag, profileUnlockedMessage, mode)
                    profileUnlocked = true
                    Logger.startSession(ProfileGuid(profileGuid))
                } else {
                    profileUnlocked = false
                    Log.debug(logTag, profileLockedMessage, mode.name, profileUnlocked)
                }
                val freshProfile =
                    currentProfile
                        ?: return
                NgpLeaderboardInfo.getInstance(context)
                    .setLanguage(freshProfile.getPrimaryLanguage())
                val message2 = if (mode == ProfileSelectionMode.PIN_CHECK) {
                    Log.debug(logTag, pinModeMessage)
                    if (currentProfile!!.isProfilePinLocked) pinLockedMessage else pinUnlockedMessage
                } else {
                    nonPinModeMessage
                }
                Log.debug(logTag, message2)
                return
            }
        }
        val message = profileNotFoundMessage
        currentProfile = null
        Log.warn(logTag, message)
    }

    fun getUserState(): UserAgent.UserState {
        // Checks run in order: credentials, then a current profile, then the lock, then gamer id
        // and token. Example: with credentials present, a PIN-locked profile that is not unlocked
        // gives PROFILE_NOT_READY even with a token, and so does an open profile lacking its
        // access token.
        if (storedCredentials == null) return UserAgent.UserState.NOT_LOGGED_IN
        val profile = currentProfile ?: return UserAgent.UserState.NO_PROFILE
        if (!profile.isProfilePinLocked || profileUnlocked) {
            if (profile.getGamerProfileId() != null && profile.getGamerAccessToken() != null) {
                return UserAgent.UserState.PROFILE_READY
            }
        }
        return UserAgent.UserState.PROFILE_NOT_READY
    }

    /** Handles deletion of the current profile elsewhere: falls back to the login flow or shows the profile gate. */
    fun onCurrentProfileDeleted() {
        val user = currentUser
        // Without a user nothing is reset: the login password flow is started on an IO coroutine
        // and the method returns.
        if (user == null) {
            Log.error(logTag, noUserMessage)
            runInIoScope {
                (platformContext as GameAppContext).getSdkUi().completeLoginPasswordUIFlow()
            }
            return
        }
        Log.info(logTag, profileDeletedMessage, currentProfile)
        Log.debug(logTag, userGuidResetMessage, user.getUserGuid())
        // The user's guid becomes the session guid and is then used as the profile guid for
        // activation with PROFILE_DELETED. If no listed profile has that guid, currentProfile ends
        // up null.
        profileSession.setUserGuid(user.getUserGuid())
        Log.debug(logTag, sessionGuidMessage, profileSession.guid)
        activateProfile(profileSession.guid, ProfileSelectionMode.PROFILE_DELETED)
        Log.debug(logTag, profileGateMessage)
        // Both UI calls need platformContext to be a GameAppContext, otherwise the cast throws
        // inside the coroutine.
        runInIoScope {
            (platformContext as GameAppContext).getSdkUi().completeShowProfileGateFlow(
                ProfileGateReason.currentProfileDeletedElsewhere
            )
        }
    }

    /**
     * These are lateinit fields, so reading one before loadStrings has run throws; init runs
     * loadStrings when the class is initialized.
     */
    companion object {
        internal lateinit var languageMessage: String
        internal lateinit var profileGateMessage: String
        internal lateinit var storeParamName: String
        internal lateinit var profileUnlockedMessage: String
        internal lateinit var profileNotFoundMessage: String
        internal lateinit var sessionGuidMessage: String
        internal lateinit var pinModeMessage: String
        internal lateinit var noProfilesMessage: String
        internal lateinit var profileFoundMessage: String
        internal lateinit var contextParamName: String
        internal lateinit var noUserMessage: String
        internal lateinit var logoutMessage: String
        internal lateinit var userGuidMessage: String
        internal lateinit var currentProfileMessage: String
        internal lateinit var profileLockedMessage: String
        internal lateinit var logTag: String
        internal lateinit var logoutStoreMessage: String
        internal lateinit var userGuidResetMessage: String
        internal lateinit var skipLogoutStoreMessage: String
        internal lateinit var pinLockedMessage: String
        internal lateinit var profilesKey: String
        internal lateinit var nonPinModeMessage: String
        internal lateinit var pinUnlockedMessage: String
        internal lateinit var profileDeletedMessage: String

        init {
            loadStrings(false)
        }

        /** Decodes the string constants used by this class. */
        @JvmStatic
        fun loadStrings(reload: Boolean) {
            // With reload true the false path runs first, and the assignments below then run a
            // second time.
            if (reload) {
                loadStrings(false)
            }
            profileGateMessage = StringTable.decode("")
            profileNotFoundMessage = StringTable.decode("")
            storeParamName = StringTable.decode("")
            currentProfileMessage = StringTable.decode("")
            pinModeMessage = StringTable.decode("")
            pinLockedMessage = StringTable.decode("")
            logoutMessage = StringTable.decode("")
            userGuidResetMessage = StringTable.decode("")
            noProfilesMessage = StringTable.decode("")
            profilesKey = StringTable.decode("")
            profileFoundMessage = StringTable.decode("")
            profileUnlockedMessage = StringTable.decode("")
            profileLockedMessage = StringTable.decode("")
            pinUnlockedMessage = StringTable.decode("")
            noUserMessage = StringTable.decode("")
            nonPinModeMessage = StringTable.decode("")
            userGuidMessage = StringTable.decode("")
            profileDeletedMessage = StringTable.decode("")
            logTag = StringTable.decode("")
            languageMessage = StringTable.decode("")
            contextParamName = StringTable.decode("")
            skipLogoutStoreMessage = StringTable.decode("")
            logoutStoreMessage = StringTable.decode("")
            sessionGuidMessage = StringTable.decode("")
        }

        /** Runs the suspending block on the IO dispatcher in the global scope. */
        @JvmStatic
        fun runInIoScope(block: suspend () -> Unit) {
            // Fire and forget: the caller does not wait, and the job is tied to no lifecycle. An
            // exception thrown in block goes to the coroutine uncaught-exception handling rather
            // than to the caller.
            GlobalScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT) {
                block()
            }
        }
    }
}
