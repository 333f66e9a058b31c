/*
 * Logs the end of a social action sheet presentation as one client event carrying the panel id,
 * offline state, error code and message, timestamp, correlation id and game-play session id.
 */
package social

import cloudsave.CloudSaveClientProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SocialPresentActionSheetEnd
import com.netflix.games.Error
import com.netflix.mediaclient.service.NetflixPlatformProvider

abstract class PresentActionLogger {
    companion object {
        @JvmStatic
        fun logPresentSocialActionPanelEnded(
            eventSink: SocialEventSink,
            timestamp: Long,
            correlationId: String,
            panelId: String? = null,
            error: Error? = null
        ) {
            // The sink must be a FriendsPresenceLogger, because its appContext feeds the offline
            // check; any other sink type makes this cast throw ClassCastException.
            val logger = eventSink as FriendsPresenceLogger
            val helper = CloudSaveClientProvider.helper
            Logger.logEvent(
                SocialPresentActionSheetEnd(
                    panelId,
                    helper.isOffline(logger.appContext),
                    1L,
                    helper.errorCodeString(error),
                    helper.errorMessage(error),
                    timestamp,
                    correlationId,
                    NetflixPlatformProvider.gamePlaySessionId
                )
            )
        }
    }
}
