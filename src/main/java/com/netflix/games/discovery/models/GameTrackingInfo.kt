package com.netflix.games.discovery.models

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

// Where a game was shown: its place in a section of a page; travels between screens as its JSON text.
data class GameTrackingInfo(
    val gameId: Int,
    val title: String,
    val requestId: String,
    val position: Int,
    val pageNumber: Int,
    val total: Int?,
    val trackingId: String?,
) : TrackingInfo {
    override fun toJSONObject(): JSONObject =
        JSONObject()
            .put("gameId", gameId)
            .put("title", title)
            .put("requestId", requestId)
            .put("position", position)
            .put("pageNumber", pageNumber)
            .put("total", total ?: JSONObject.NULL)
            .put("trackingId", trackingId ?: JSONObject.NULL)

    override fun toString(): String = toJSONObject().toString()

    companion object {
        @JvmStatic
        fun fromString(text: String): GameTrackingInfo {
            val json = JSONObject(text)
            return GameTrackingInfo(
                json.getInt("gameId"),
                json.getString("title"),
                json.getString("requestId"),
                json.getInt("position"),
                json.getInt("pageNumber"),
                if (json.isNull("total")) null else json.getInt("total"),
                if (json.isNull("trackingId")) null else json.getString("trackingId"),
            )
        }
    }
}
