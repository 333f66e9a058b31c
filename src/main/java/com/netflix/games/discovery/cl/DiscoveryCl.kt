package com.netflix.games.discovery.cl

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo

// Client event logging for the discovery pages.
interface DiscoveryCl {
    fun startView()

    fun currentPageId(): String?

    fun logImpression(trackingInfo: TrackingInfo)

    fun logClick(trackingInfo: TrackingInfo)

    fun logAction(trackingInfo: TrackingInfo)

    fun logEntity(pageId: String?, trackingInfo: TrackingInfo)

    fun logError(message: String)

    fun onContinuePlayingImpression(appView: AppView)
}
