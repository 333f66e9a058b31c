package com.netflix.mediaclient.ui.menu.discoverylanding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.menu.MenuSettingType

/** Creates the discovery page's view model over the game features' repository and event logging. */
class DiscoveryViewModelFactory(
    private val gameFeatures: DiscoveryRepo,
    private val discoveryCI: DiscoveryCl,
    private val menuSettingType: MenuSettingType,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(DiscoveryViewModel::class.java)) { "Unknown view model class $modelClass" }
        return DiscoveryViewModel(gameFeatures, discoveryCI, menuSettingType) as T
    }
}
