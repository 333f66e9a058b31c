package com.netflix.mediaclient.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.netflix.cl.model.TrackingInfo
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.mediaclient.ui.gdp.GdpActivity

/** Opens the screens that discovery entries and similar-game cards lead to. */
object ListSectionLambda {
    const val EXTRA_GAME_ID = "gameId"
    const val EXTRA_SHARED_METADATA_UUID = "sharedMetadataUUID"
    const val EXTRA_TRACKING_INFO = "trackingInfo"

    /** Opens the game detail page; the tracking info travels as its JSON text. */
    fun openGameDetails(context: Context, gameId: Int, sharedMetadataUUID: String?, trackingInfo: GameTrackingInfo) {
        val intent = Intent(context, GdpActivity::class.java)
            .putExtra(EXTRA_GAME_ID, gameId)
            .putExtra(EXTRA_SHARED_METADATA_UUID, sharedMetadataUUID)
            .putExtra(EXTRA_TRACKING_INFO, trackingInfo.toString())
        start(context, intent)
    }

    /** Opens the game detail page from a page entry that knows only the game's id and title. */
    fun openGameDetails(context: Context, gameId: Int, pageId: String?, title: String) {
        openGameDetails(context, gameId, null, GameTrackingInfo(gameId, title, "", 0, 0, null, null))
    }

    /** A game is known here by its id only, so it opens on its detail page, where it is launched or installed. */
    fun openGame(context: Context, gameId: Int, pageId: String?, trackingInfo: TrackingInfo) {
        val gameInfo = trackingInfo as? GameTrackingInfo ?: GameTrackingInfo(gameId, "", "", 0, 0, null, null)
        openGameDetails(context, gameId, null, gameInfo)
    }

    /** Opens the link in the app that handles it. */
    fun openLink(context: Context, url: String, pageId: String?, trackingInfo: TrackingInfo?) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens a title's page: the target is the title's link. */
    fun openTitle(context: Context, targetId: String, pageId: String?, trackingInfo: TrackingInfo?) {
        openLink(context, targetId, pageId, trackingInfo)
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
