package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.util.PreferenceUtils
import org.json.JSONArray
import org.json.JSONObject

/** Reads, writes and checks the account's profiles. */
object ProfileUtils {
    /** The key of the app's profile cache. */
    @JvmStatic
    fun buildCacheKey(context: Context): String = context.packageName

    /** A grown-up profile that must have a handle and has none yet is not complete. */
    @JvmStatic
    fun isProfileIncomplete(profile: UserProfile?): Boolean =
        profile != null && !profile.isKidsProfile && profile.fullHandle.isNullOrEmpty() &&
            profile.handleConfiguration?.isHandleRequired == true

    /** The profiles of a stored JSON list, or null when none is stored (the hidden key may hold another value). */
    @JvmStatic
    fun parseProfiles(json: String?): MutableList<UserProfile>? {
        if (json.isNullOrEmpty() || !json.trimStart().startsWith("[")) return null
        val array = JSONArray(json)
        return MutableList(array.length()) { UserProfileImpl(array.getJSONObject(it)) }
    }

    /** Stores the profiles as one JSON list. */
    @JvmStatic
    fun saveProfiles(context: Context, profiles: List<UserProfile>?) {
        val array = JSONArray()
        profiles?.forEach { array.put(JSONObject(it.toString())) }
        PreferenceUtils.putString(context, UserProfileManager.profilesKey, array.toString())
    }
}
