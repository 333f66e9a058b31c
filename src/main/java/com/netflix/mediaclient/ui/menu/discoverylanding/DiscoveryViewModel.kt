/*
 * Drives a discovery landing screen. It loads a page of server-described sections through
 * DiscoveryRepo and exposes that page, its loading state and the connectivity state as read-only
 * StateFlows. Clicks and impressions go to DiscoveryCl or Logger for tracking and to
 * ListSectionLambda for navigation. fetchGamePage does the first load and resets the state.
 * fetchMoreSection and fetchMoreGamesForSection then extend the loaded data using cursors carried
 * in it, so they only change anything once a page is present. Every state change goes through
 * update on the private MutableStateFlows, and repository calls run in viewModelScope wrapped in
 * runCatching, so their exceptions become logged errors and an error or idle state.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.util.ConnectivityUtil
import com.netflix.mediaclient.util.ListSectionLambda
import com.netflix.mediaclient.util.PreferenceUtils
import paging.SectionFetchContinuation
import logging.BaseLogger
import app.EventSink
import tracking.TrackingInfoUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * menuSettingType.path selects the page that is fetched and paged, and dataProcessingDispatcher
 * runs only the click and impression logging coroutines.
 */
class DiscoveryViewModel(
    private val discoveryRepo: DiscoveryRepo,
    private val discoveryCl: DiscoveryCl,
    private val menuSettingType: MenuSettingType,
    private val dataProcessingDispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel() {
    /**
     * Each load builds a fresh DiscoveryViewState, so any field it does not pass falls back to the
     * constructor default. For example, the LOADING state set by fetchGamePage carries no data.
     */
    private val _discoveryViewState = MutableStateFlow(DiscoveryViewState())
    val discoveryViewState: StateFlow<DiscoveryViewState> = _discoveryViewState.asStateFlow()

    /**
     * Starts ONLINE, and onNetworkChange is its only writer.
     */
    private val _internetState = MutableStateFlow(InternetState.ONLINE)
    val internetState: StateFlow<InternetState> = _internetState.asStateFlow()

    /**
     * Seeded from PreferenceUtils when the view model is created. After that, processPageData is
     * the only code that replaces it.
     */
    private val _currentGame = MutableStateFlow(
        CurrentGame(
            title = PreferenceUtils.getString(EventSink.context(), PYg(""), "")
        )
    )
    /**
     * Seeded from PreferenceUtils when the view model is created. Later, fetchGamePage overwrites
     * it whenever a response carries a non-blank logo URL.
     */
    private val _gamesLogo = MutableStateFlow(
        PreferenceUtils.getString(EventSink.context(), PYg(""), "")
    )
    val currentGameState: StateFlow<CurrentGame> = _currentGame.asStateFlow()
    val gamesLogoState: StateFlow<String> = _gamesLogo.asStateFlow()

    public override fun onCleared() {
    }

    /**
     * Supplies the logTag used by the Log.debug calls in this class.
     */
    companion object : BaseLogger(PYg(""))

    // caches the logo of a single-item first section and makes it the current game
    private fun processPageData(data: PageData): PageData {
        /**
         * Acts only when the first section is single-item. With no sections or any other first
         * type, data is returned untouched and the current game is not changed.
         */
        val singleItemData =
            data.sections.firstOrNull() as? ServerElementSectionData.SingleItemSectionData
        singleItemData?.let { section ->
            val newLogoUrl = section.item.header?.content?.game?.logo?.url
            newLogoUrl?.let { url ->
                runCatching {
                    PreferenceUtils.putString(
                        EventSink.application,
                        PYg(""),
                        url
                    )
                }.onFailure {
                    Log.debug(logTag, PYg("") + it)
                }
            }
            // This runs even when no logo URL was found. In that case the previous title is kept
            // while the single-item section is still stored.
            _currentGame.update {
                CurrentGame(newLogoUrl ?: it.title, singleItemData)
            }
        }
        /**
         * Returns the same instance, so the caller can use it inline inside a state update.
         */
        return data
    }

    //load discovery screen
    //given game path, request page data
    fun fetchGamePage() {
        discoveryCl.startView()
        // Replacing the whole state drops any previously loaded data while the new page loads.
        _discoveryViewState.update { DiscoveryViewState(pageLoadingState = LoadingState.LOADING) }
        viewModelScope.launch {
            // Any exception thrown by getPage ends in ERROR with no data.
            runCatching {
                discoveryRepo.getPage(menuSettingType.path)
            }.onFailure {
                discoveryCl.logError(PYg("") + it)
                _discoveryViewState.update { DiscoveryViewState(pageLoadingState = LoadingState.ERROR) }
            }.onSuccess {
                val pageData = it.page?.fragment?.let { data -> PageData(data) }
                // A response without a page fragment is also treated as an error, but the logo
                // handling below still runs for it.
                if (pageData == null) {
                    discoveryCl.logError(PYg(""))
                    _discoveryViewState.update { DiscoveryViewState(pageLoadingState = LoadingState.ERROR) }
                } else {
                    _discoveryViewState.update {
                        DiscoveryViewState(processPageData(pageData), LoadingState.IDLE)
                    }
                }
                // Only the first logo is considered. A blank URL is ignored, so the stored and
                // exposed logo keep their last value.
                it.logos?.firstOrNull()?.image?.url?.let { url ->
                    if (url.isNotBlank()) {
                        PreferenceUtils.putString(
                            EventSink.application,
                            PYg(""),
                            url
                        )
                        _gamesLogo.update { url }
                    }
                }
            }
        }
    }

    //loads additional elements within a given section
    fun fetchMoreGamesForSection(d: ServerElementSectionData) {
        // Only sections that are SectionFetchContinuation carry a sectionId and nextCursor, so
        // other section types start no fetch.
        if (d is SectionFetchContinuation) {
            viewModelScope.launch {
                runCatching {
                    discoveryRepo.fetchSection(d.sectionId, d.nextCursor)
                }.onFailure {
                    discoveryCl.logError(PYg("") + it)
                    // On failure the loaded data is kept and only the loading state is reset.
                    _discoveryViewState.update { state -> state.copy(pageLoadingState = LoadingState.IDLE) }
                }.onSuccess { result ->
                    _discoveryViewState.update { state ->
                        val currentData = state.data
                        // If no page has loaded yet, the fetched section is discarded and the
                        // state becomes IDLE with null data.
                        val updatedData = currentData?.let {
                            // Example: with sections [A, B, C] and sectionIndex 1, only B is
                            // rebuilt. An index outside the list leaves every section unchanged.
                            val sectionIndex = d.sectionIndex
                            val updatedSection = it.sections
                                .mapIndexed { i: Int, sec: ServerElementSectionData ->
                                    if (i == sectionIndex) {
                                        // For these three types the fetched result becomes the
                                        // section and the cursor comes from the endCursor of that
                                        // type's own fragment, while the old entities are carried
                                        // over. Any other type is left as it was.
                                        when (sec) {
                                            is ServerElementSectionData.AudienceFiltersSectionData -> {
                                                sec.copy(
                                                    section = result,
                                                    cursor = result.audienceFilters?.fragment?.entities?.pageInfo?.endCursor,
                                                    entities = sec.entities
                                                )
                                            }

                                            is ServerElementSectionData.JawSectionData -> {
                                                sec.copy(
                                                    section = result,
                                                    cursor = result.jawSection?.fragment?.entities?.pageInfo?.endCursor,
                                                    entities = sec.entities
                                                )
                                            }

                                            is ServerElementSectionData.Grid3x3SectionData -> {
                                                sec.copy(
                                                    section = result,
                                                    cursor = result.grid3x3?.fragment?.entities?.pageInfo?.endCursor,
                                                    entities = sec.entities
                                                )
                                            }

                                            else -> sec
                                        }
                                    } else {
                                        sec
                                    }
                                }
                            // The original page object is kept, so the page-level cursor used by
                            // fetchMoreSection does not change.
                            PageData(it.page, updatedSection)
                        }
                        DiscoveryViewState(updatedData, LoadingState.IDLE)
                    }
                }
            }
        } else {
            DiscoveryViewState(pageLoadingState = LoadingState.IDLE)
        }
    }

    //loads additional sections
    fun fetchMoreSection(d: PageData) {
        viewModelScope.launch {
            runCatching {
                val gamePath = menuSettingType.path
                // The cursor is read from the passed-in data, not from the current state, and it
                // is passed on even when null.
                val cursor1 = d.page.pageInfo?.cursorInfo?.cursor
                // A missing fragment is thrown as an ApolloException, so it takes the same logged
                // failure path as a network error.
                discoveryRepo.fetchNextPage(gamePath, cursor1).page?.fragment
                    ?: throw ApolloException(PYg(""))
            }.onFailure {
                discoveryCl.logError(PYg("") + it)
                _discoveryViewState.update { current ->
                    current.copy(pageLoadingState = LoadingState.IDLE)
                }
            }.onSuccess {
                // The fetched fragment is combined with whatever data the state holds at update
                // time, not with the data passed in.
                _discoveryViewState.update { currentState ->
                    DiscoveryViewState(
                        data = PageData(it, currentState.data),
                        pageLoadingState = LoadingState.IDLE
                    )
                }
            }
        }
    }

    //route to appropriate screens based on type
    fun onEntityClicked(data: ServerElementEntityData, context: Context) {
        when (data) {
            is ServerElementEntityData.AppIconEntityData -> {
                // pageId is read once before any coroutine starts, so the logging and the
                // navigation use the same id.
                val pageId = discoveryCl.currentPageId()
                val eData = data.entity.clickAction
                val action = eData?.action
                // click source attached to the tracking info for known action types
                val clickSource: String? = when (action?.type) {
                    PYg("") -> PYg("")
                    PYg("") -> PYg("")
                    else -> null
                }
                // Click logging runs on dataProcessingDispatcher and the navigation below does not
                // wait for it. Nothing is logged unless trackingInfo exists and withClickSource
                // returns non-null.
                viewModelScope.launch(dataProcessingDispatcher) {
                    data.trackingInfo?.let { info ->
                        TrackingInfoUtils.withClickSource(info, clickSource)?.let { clickInfo ->
                            discoveryCl.logClick(clickInfo)
                            discoveryCl.logEntity(pageId, clickInfo)
                        }
                    }
                }
                // A second when on the same action type picks the destination. An unrecognised
                // type is logged at debug level and falls back to the game-details screen.
                when (action?.type) {
                    PYg("") -> {
                        // logAction is only sent for this action type.
                        viewModelScope.launch(dataProcessingDispatcher) {
                            data.trackingInfo
                                ?.let { it1 -> discoveryCl.logAction(it1) }
                        }
                        // If the entity has no tracking info, a GameTrackingInfo is built from the
                        // game's id and title, with zeros and null for the remaining fields.
                        eData?.target?.game?.let { game ->
                            ListSectionLambda.openGame(
                                context,
                                game.id,
                                pageId,
                                data.trackingInfo
                                    ?: GameTrackingInfo(game.id, game.title, "", 0, 0, 0, null)
                            )
                        }
                    }

                    PYg("") -> {
                        // Nothing opens when the action has no URL.
                        action?.details?.urlAction?.url?.let { url ->
                            ListSectionLambda.openLink(
                                context,
                                url,
                                pageId,
                                eData?.target?.tracking?.info?.value
                            )
                        }
                    }

                    PYg("") -> {
                        eData?.target?.game?.let {
                            ListSectionLambda.openGameDetails(
                                context,
                                it.id,
                                pageId,
                                it.title
                            )
                        }
                    }

                    else -> {
                        Log.debug(logTag, PYg("") + action?.type)
                        eData?.target?.game?.let {
                            ListSectionLambda.openGameDetails(
                                context,
                                it.id,
                                pageId,
                                it.title
                            )
                        }
                    }
                }
            }

            is ServerElementEntityData.VideoEntityData -> {
                // Video and title entities are handled the same way. Unlike app icons, their
                // entity logging runs directly on the calling thread.
                val pageId = discoveryCl.currentPageId()
                data.trackingInfo?.let {
                    Log.debug(logTag, PYg(""))
                    discoveryCl.logEntity(pageId, it)
                }
                // Navigation happens only when the whole click-action chain down to the target is
                // present.
                data.entity.clickAction
                    ?.onClick
                    ?.navigation
                    ?.target
                    ?.let { navTo ->
                        ListSectionLambda.openTitle(
                            context,
                            navTo.targetId,
                            pageId,
                            navTo.targetInfo
                        )
                    }
            }

            is ServerElementEntityData.TitleEntityData -> {
                val pageId = discoveryCl.currentPageId()
                data.trackingInfo?.let {
                    Log.debug(logTag, PYg(""))
                    discoveryCl.logEntity(pageId, it)
                }
                data.entity.clickAction
                    ?.onClick
                    ?.navigation
                    ?.target
                    ?.let { navTo ->
                        ListSectionLambda.openTitle(
                            context,
                            navTo.targetId,
                            pageId,
                            navTo.targetInfo
                        )
                    }
            }
        }
    }

    //log entity impressions
    fun onEntityImpression(entityData: ServerElementEntityData) {
        // trxInfo is only assigned and read in the video and title branches.
        var trxInfo: TrackingInfo?
        when (entityData) {
            is ServerElementEntityData.AppIconEntityData -> {
                // App icon impressions go through discoveryCl on dataProcessingDispatcher. Video
                // and title impressions are logged straight to Logger as Presented box-art events.
                viewModelScope.launch(dataProcessingDispatcher) {
                    entityData.trackingInfo?.let {
                        discoveryCl.logImpression(it)
                    }
                }
            }

            is ServerElementEntityData.VideoEntityData -> {
                trxInfo = entityData.trackingInfo
                trxInfo?.let {
                    Logger.INSTANCE.logEvent(Presented(AppView.boxArt, false, it))
                }
            }

            is ServerElementEntityData.TitleEntityData -> {
                trxInfo = entityData.trackingInfo
                trxInfo?.let {
                    Logger.INSTANCE.logEvent(Presented(AppView.boxArt, false, it))
                }
            }
        }
    }

    //check network state
    fun onNetworkChange(context: Context) {
        // Both the state checks and the reload run inside the coroutine, so they see the state as
        // of when it runs.
        viewModelScope.launch {
            if (ConnectivityUtil.isConnected(context)) {
                // A reload starts only when nothing has been shown yet: the state is INITIAL, or
                // it is ERROR with no data.
                if (discoveryViewState.value.pageLoadingState == LoadingState.INITIAL
                    || (discoveryViewState.value.pageLoadingState == LoadingState.ERROR && discoveryViewState.value.data == null)
                ) {
                    fetchGamePage()
                }
                _internetState.update {
                    InternetState.ONLINE
                }
            } else {
                _internetState.update {
                    // OFFLINE is reported only when there is no loaded data. With data present the
                    // state stays ONLINE, so the loaded content is not replaced by an offline
                    // view.
                    if (discoveryViewState.value.data == null) InternetState.OFFLINE
                    else InternetState.ONLINE
                }
            }
        }
    }

}
