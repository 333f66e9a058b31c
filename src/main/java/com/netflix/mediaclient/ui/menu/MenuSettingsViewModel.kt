package com.netflix.mediaclient.ui.menu

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import account.sync.SyncAgent
import app.achievements2.AchievementRepository
import app.social.SocialRepoImpl
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DatabaseHolder
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** The menu's state (current profile, the game's details, achievement count) and the actions its screens ask for. */
class MenuSettingsViewModel(
    private val userAgent: UserAgent?,
    private val gameFeatures: DiscoveryRepo,
    private val discoveryCI: DiscoveryCl,
    private val achievementComponents: SocialRepoImpl,
) : ViewModel() {
    /** An action the hosting activity carries out (see MenuActionHandler). */
    sealed interface Event {
        data object OpenGameHandle : Event
        data class ContinueToPlay(val appView: AppView, val commandValue: CommandValue) : Event
        data object OpenProfileSelector : Event
        data object OpenAccountSetting : Event
        data object OpenCommunityGuidelines : Event
        data object OpenHelp : Event
        data object OpenSignOut : Event
        data object OpenAchievements : Event
    }

    private val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 16)
    val events: SharedFlow<Event> = mutableEvents

    private val mutableProfile = MutableStateFlow<UserProfile?>(null)
    val currentProfileState: StateFlow<UserProfile?> = mutableProfile

    private val mutableAboutGame = MutableLiveData<MenuAboutGame>()
    val aboutGame: LiveData<MenuAboutGame> = mutableAboutGame

    private val mutableAchievementCount = MutableLiveData<AchievementCount>()
    val achievementCount: LiveData<AchievementCount> = mutableAchievementCount

    fun fetchProfilesList() {
        mutableProfile.value = userAgent?.currentProfile
    }

    fun refreshProfilesList() = fetchProfilesList()

    fun refreshProfilesListAsync() = refreshProfilesList()

    /** The game's name as the device shows it. */
    fun fetchAboutGameInfo(context: Context) {
        val label = context.packageManager.getApplicationLabel(context.applicationInfo).toString()
        mutableAboutGame.value = MenuAboutGame(label, null, null)
    }

    private var countJob: Job? = null

    /** Follows the current profile's unlocked and total achievement counts, once the achievements' agent is up. */
    fun fetchAchievementCount() {
        val context = DatabaseHolder.getClientContext()?.getContext() ?: return
        val sync = (NetflixPlatformProvider.getNetflixPlatform()?.agentManager?.getAgent(SyncAgent::class.java) as? SyncAgent)?.settingsStore ?: return
        countJob?.cancel()
        countJob = AchievementRepository(context, userAgent, sync.repository, sync.graphQl).observeCounts()
            .onEach { mutableAchievementCount.postValue(it) }
            .launchIn(viewModelScope)
    }

    fun openGameHandle() { mutableEvents.tryEmit(Event.OpenGameHandle) }

    fun onContinueToPlay(appView: AppView, commandValue: CommandValue) {
        mutableEvents.tryEmit(Event.ContinueToPlay(appView, commandValue))
    }

    fun openProfileSelector() { mutableEvents.tryEmit(Event.OpenProfileSelector) }

    fun openAccountSetting() { mutableEvents.tryEmit(Event.OpenAccountSetting) }

    fun openCommunityGuidelines() { mutableEvents.tryEmit(Event.OpenCommunityGuidelines) }

    fun openHelp() { mutableEvents.tryEmit(Event.OpenHelp) }

    fun openSignOut() { mutableEvents.tryEmit(Event.OpenSignOut) }

    fun onAchievements() { mutableEvents.tryEmit(Event.OpenAchievements) }

    /** Signs the user out; [onDone] runs once the user agent has answered. */
    fun signOut(onDone: () -> Unit) {
        val agent = userAgent ?: return onDone()
        agent.logoutUser(object : com.netflix.mediaclient.service.user.UserAgentCallback {
            override fun onLoginComplete(status: com.netflix.mediaclient.android.app.Status, userId: String?, name: String?) = Unit
            override fun onLogoutComplete(status: com.netflix.mediaclient.android.app.Status, message: String?) = onDone()
            override fun onProfileChangeComplete(status: com.netflix.mediaclient.android.app.Status, userId: String?, name: String?, localizedMessage: String?) = Unit
        })
    }
}

/** Creates the menu's view model over the user agent, the game features, the discovery logging and the social components. */
class MenuSettingsViewModelFactory(
    private val fullContainerGraph: UserAgent?,
    private val gameFeatures: DiscoveryRepo,
    private val discoveryCI: DiscoveryCl,
    private val achievementComponents: SocialRepoImpl,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(MenuSettingsViewModel::class.java)) { "Unknown view model class $modelClass" }
        return MenuSettingsViewModel(fullContainerGraph, gameFeatures, discoveryCI, achievementComponents) as T
    }
}
