package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData

/** What the discovery page shows: the page's sections once loaded, and where its loading stands. */
data class DiscoveryViewState(
    val data: PageData? = null,
    val pageLoadingState: LoadingState = LoadingState.INITIAL,
)
