package com.netflix.mediaclient.util

import com.google.gson.Gson
import org.json.JSONObject

/** Reads optional values from JSON objects; the shared Gson writes and reads stored settings. */
object JsonUtils {
    @JvmField
    val GSON: Gson = GsonProvider.gson

    @JvmStatic
    fun getString(json: JSONObject, key: String, fallback: String?): String? =
        if (json.has(key) && !json.isNull(key)) json.getString(key) else fallback

    @JvmStatic
    fun getBoolean(json: JSONObject, key: String): Boolean = json.optBoolean(key, false)

    @JvmStatic
    fun getInt(json: JSONObject, key: String): Int = json.optInt(key, 0)

    @JvmStatic
    fun getObject(json: JSONObject, key: String): JSONObject? = json.optJSONObject(key)
}
