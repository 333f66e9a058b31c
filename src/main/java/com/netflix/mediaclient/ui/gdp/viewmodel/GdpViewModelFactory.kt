/*
 * Builds GdpViewModel instances for a ViewModelProvider, passing on the repository, game id and
 * metadata UUID and giving each new view model its own random UUID. Any class that GdpViewModel
 * cannot be assigned to is rejected with an IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import java.util.UUID

class GdpViewModelFactory(
    private val discoveryRepo: DiscoveryRepo,
    private val gameId: Int,
    private val sharedMetadataUuid: String?
) : ViewModelProvider.Factory {

    /**
     * The isAssignableFrom check accepts GdpViewModel itself or any supertype of it, such as
     * ViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ensure the ViewModel class is correctly handled
        return modelClass
            .takeIf { it.isAssignableFrom(GdpViewModel::class.java) }
            ?.let {
                // Each call creates a fresh random UUID, so each created view model gets its own
                // sharedUuid.
                GdpViewModel(discoveryRepo, gameId, UUID.randomUUID().toString(), sharedMetadataUuid)
            } as? T // Unchecked cast to T
            ?: throw IllegalArgumentException(unsupportedModelMessage)
    }
    /**
     * initStrings fills these lateinit names from the companion's init block, before create can
     * read unsupportedModelMessage.
     */
    companion object {
        internal lateinit var uuidParamName: String
        internal lateinit var modelClassParamName: String
        internal lateinit var unsupportedModelMessage: String
        internal lateinit var discoveryRepoParamName: String

        init {
            initStrings(false)
        }

        // Loads the decoded string constants; a true argument runs the load once more first.
        fun initStrings(reload: Boolean) {
            if (reload) { initStrings(false) }
            uuidParamName = GameOrientation.decodeString("")
            modelClassParamName = GameOrientation.decodeString("")
            unsupportedModelMessage = GameOrientation.decodeString("")
            discoveryRepoParamName = GameOrientation.decodeString("")
        }
    }
}
