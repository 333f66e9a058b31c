package com.netflix.games.discovery.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.ExceptionOccurred
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import java.util.UUID

// Hands the discovery pages' events to the client event logger; each page view gets its own id.
class DiscoveryClImpl : DiscoveryCl {
    @Volatile
    private var pageId: String? = null

    override fun startView() {
        pageId = UUID.randomUUID().toString()
    }

    override fun currentPageId(): String? = pageId

    override fun logImpression(trackingInfo: TrackingInfo) {
        Logger.logEvent(Presented(AppView.boxArt, false, trackingInfo))
    }

    override fun logClick(trackingInfo: TrackingInfo) {
        Logger.logEvent(Selected(AppView.boxArt, pageId, null, trackingInfo))
    }

    override fun logAction(trackingInfo: TrackingInfo) {
        Logger.logEvent(Selected(AppView.gameLaunchButton, pageId, CommandValue.GameLaunchCommand, trackingInfo))
    }

    override fun logEntity(pageId: String?, trackingInfo: TrackingInfo) {
        Logger.logEvent(Selected(AppView.boxArt, pageId, null, trackingInfo))
    }

    override fun logError(message: String) {
        Logger.logEvent(ExceptionOccurred(false, message))
    }

    override fun onContinuePlayingImpression(appView: AppView) {
        Logger.logEvent(Presented(appView, false, null))
    }
}
