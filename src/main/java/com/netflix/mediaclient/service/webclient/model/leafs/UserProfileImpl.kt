/*
 * Holds one user profile's identity, flags, languages, gaming ids and handle rules, built either
 * from a JSON object or from a ProfileData model, and turned back into JSON text by toString. Both
 * constructors fill the same private fields, some directly and some through the overridden
 * setters, and the getters read them back. getProfileGuid, getProfileName and getUcid throw when
 * their field was never set. Every JSON key and log text comes from decodeString, whose shared
 * table is built on the first call and reused afterwards.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.StringUtils
import model.HandleConfigData
import model.ProfileData
import org.json.JSONException
import org.json.JSONObject

class UserProfileImpl : UserProfile {
    private var avatarUrl: String? = null
    private var fullHandle: String? = null
    private var gameDefaultLanguage: String? = null
    private var gamePreferredLanguage: String? = null
    private var gamerAccessToken: String? = null
    private var gamerProfileId: String? = null
    /**
     * Set only when the JSON carries the nested handle object, or when the model supplies
     * minLength, maxLength and pattern together; otherwise it stays null.
     */
    private var handleConfiguration: HandleConfiguration? = null
    private var isKidsProfile = false
    private var isPrimaryProfile = false
    private var isProfilePinLocked = false
    private var primaryLanguage: String? = null
    private var profileGuid: String? = null
    private var profileName: String? = null
    /**
     * Stays null until setUcid runs, and getUcid then throws instead of returning null.
     */
    private var ucid: String? = null

    /**
     * Reads each field by key in the order below. If a JSONException is thrown, it is logged and
     * every field not yet read keeps its default of null or false, so a partly filled profile can
     * still be returned.
     */
    constructor(json: JSONObject) {
        // The result is discarded; the call only makes sure the shared table exists before the
        // reads below.
        decodeString("")
        try {
            this.profileGuid = JsonUtils.getString(json, decodeString(""), null as String?)
            this.profileName = JsonUtils.getString(json, decodeString(""), null as String?)
            this.isPrimaryProfile = JsonUtils.getBoolean(json, decodeString(""))
            this.isProfilePinLocked = JsonUtils.getBoolean(json, decodeString(""))
            this.isKidsProfile = JsonUtils.getBoolean(json, decodeString(""))
            val avatarJson = JsonUtils.getObject(json, decodeString(""))
            if (avatarJson != null) {
                // avatarUrl comes only from the nested object, so a missing object leaves it null.
                this.avatarUrl = JsonUtils.getString(avatarJson, decodeString(""), null as String?)
            }
            setGamerProfileId(JsonUtils.getString(json, decodeString(""), null as String?))
            setGamerAccessToken(JsonUtils.getString(json, decodeString(""), null as String?))
            this.primaryLanguage = JsonUtils.getString(json, decodeString(""), null as String?)
            setFullHandle(JsonUtils.getString(json, decodeString(""), null as String?))
            // Unlike the other strings, ucid falls back to a decoded default instead of null, and
            // the !! throws a NullPointerException, which the JSONException catch does not handle.
            setUcid(JsonUtils.getString(json, decodeString(""), decodeString(""))!!)
            val handleJson = JsonUtils.getObject(json, decodeString(""))
            if (handleJson != null) {
                // Arguments follow the constructor order: two ints, the pattern string and the
                // required flag. A missing pattern makes the !! throw outside the JSONException
                // handling.
                setHandleConfiguration(HandleConfiguration(JsonUtils.getInt(handleJson, decodeString("")), JsonUtils.getInt(handleJson, decodeString("")), JsonUtils.getString(handleJson, decodeString(""), null as String?)!!, JsonUtils.getBoolean(handleJson, decodeString(""))))
            }
            setGamePreferredLanguage(JsonUtils.getString(json, decodeString(""), null as String?))
            setGameDefaultLanguage(JsonUtils.getString(json, decodeString(""), null as String?))
        } catch (e: JSONException) {
            Log.logException(decodeString(""), decodeString(""), e)
        }
    }

    /**
     * Copies from an already parsed model. Nullable Boolean flags count as true only when they
     * equal TRUE, so null becomes false.
     */
    constructor(profileData: ProfileData) {
        this.profileGuid = profileData.guid
        // Only a non-null ucid is stored; otherwise getUcid throws later.
        profileData.ucid?.let { setUcid(it) }
        this.profileName = profileData.profileName
        this.isKidsProfile = java.lang.Boolean.TRUE == profileData.isKids
        this.isProfilePinLocked = java.lang.Boolean.TRUE == profileData.isPinLocked
        this.isPrimaryProfile = java.lang.Boolean.TRUE == profileData.isPrimary
        this.primaryLanguage = profileData.primaryLanguage
        // Any null link in the avatar, image or url chain leaves avatarUrl null.
        this.avatarUrl = profileData.avatar?.image?.url
        setFullHandle(profileData.handle?.value?.fullHandle)
        setGamePreferredLanguage(profileData.gameLanguages?.preferredLanguage)
        setGameDefaultLanguage(profileData.gameLanguages?.defaultLanguage)
        val handleConfigData: HandleConfigData? = profileData.handleSettings?.node?.entry?.configData
        // Built only when all three of minLength, maxLength and pattern are present. The lengths
        // are converted with toInt, and isHandleRequired is passed through as it is.
        if (handleConfigData != null && handleConfigData.minLength != null && handleConfigData.maxLength != null && handleConfigData.pattern != null) {
            setHandleConfiguration(HandleConfiguration(handleConfigData.minLength!!.toInt(), handleConfigData.maxLength!!.toInt(), handleConfigData.pattern!!, handleConfigData.isHandleRequired))
        }
    }

    override fun getAvatarUrl(): String? {
        return this.avatarUrl
    }

    override fun getFullHandle(): String? {
        return this.fullHandle
    }

    override fun getGameDefaultLanguage(): String? {
        return this.gameDefaultLanguage
    }

    override fun getGamePreferredLanguage(): String? {
        return this.gamePreferredLanguage
    }

    override fun getGamerAccessToken(): String? {
        return this.gamerAccessToken
    }

    override fun getGamerProfileId(): String? {
        return this.gamerProfileId
    }

    override fun getHandleConfiguration(): HandleConfiguration? {
        return this.handleConfiguration
    }

    override fun getPrimaryLanguage(): String? {
        return this.primaryLanguage
    }

    /**
     * Throws a NullPointerException if the guid was never filled, for example when the JSON lacked
     * the key or the JSON read stopped early.
     */
    override fun getProfileGuid(): String {
        return this.profileGuid!!
    }

    override fun getProfileName(): String {
        return this.profileName!!
    }

    override fun getUcid(): String {
        // Gives the same exception type as an unset lateinit property, with the property's decoded
        // name in the message.
        return this.ucid ?: throw UninitializedPropertyAccessException("lateinit property ${decodeString("")} has not been initialized")
    }

    override fun isKidsProfile(): Boolean {
        return this.isKidsProfile
    }

    override fun isPrimaryProfile(): Boolean {
        return this.isPrimaryProfile
    }

    override fun isProfilePinLocked(): Boolean {
        return this.isProfilePinLocked
    }

    /**
     * The setters only assign values and do no checks. The constructors call them too, so any
     * change here affects how a profile is built.
     */
    override fun setFullHandle(str: String?) {
        this.fullHandle = str
    }

    override fun setGameDefaultLanguage(str: String?) {
        this.gameDefaultLanguage = str
    }

    override fun setGamePreferredLanguage(str: String?) {
        this.gamePreferredLanguage = str
    }

    override fun setGamerAccessToken(str: String?) {
        this.gamerAccessToken = str
    }

    override fun setGamerProfileId(str: String?) {
        this.gamerProfileId = str
    }

    override fun setHandleConfiguration(handleConfiguration: HandleConfiguration?) {
        this.handleConfiguration = handleConfiguration
    }

    override fun setUcid(str: String) {
        this.ucid = str
    }

    /**
     * Builds the JSON form of the profile, logs a copy and returns the full text. The two !! reads
     * throw a NullPointerException that the catch does not handle, so toString fails on a profile
     * with no guid or name.
     */
    override fun toString(): String {
        val json = JSONObject()
        try {
            json.put(decodeString(""), this.profileGuid!!)
            // Optional strings are written only when StringUtils.isEmpty rejects them, so their
            // keys are absent rather than present and empty.
            if (!StringUtils.isEmpty(this.gamerProfileId)) {
                json.put(decodeString(""), this.gamerProfileId)
            }
            if (!StringUtils.isEmpty(this.gamerAccessToken)) {
                json.put(decodeString(""), this.gamerAccessToken)
            }
            json.put(decodeString(""), this.profileName!!)
            json.put(decodeString(""), this.isPrimaryProfile)
            json.put(decodeString(""), this.isProfilePinLocked)
            json.put(decodeString(""), this.isKidsProfile)
            if (!StringUtils.isEmpty(this.primaryLanguage)) {
                json.put(decodeString(""), this.primaryLanguage)
            }
            if (!StringUtils.isEmpty(this.avatarUrl)) {
                val avatarJson = JSONObject()
                json.put(decodeString(""), avatarJson)
                avatarJson.put(decodeString(""), this.avatarUrl)
            }
            if (!StringUtils.isEmpty(this.fullHandle)) {
                json.put(decodeString(""), this.fullHandle)
            }
            // The game languages use isNullOrBlank, so values made only of whitespace are also
            // left out.
            if (!this.gamePreferredLanguage.isNullOrBlank()) {
                json.put(decodeString(""), this.gamePreferredLanguage)
            }
            if (!this.gameDefaultLanguage.isNullOrBlank()) {
                json.put(decodeString(""), this.gameDefaultLanguage)
            }
            // Written with no check. org.json's put with a null value removes the key instead of
            // storing null.
            json.put(decodeString(""), this.ucid)
            val handleConfiguration = this.handleConfiguration
            if (handleConfiguration != null) {
                val handleJson = JSONObject()
                handleJson.put(decodeString(""), handleConfiguration.minLength)
                handleJson.put(decodeString(""), handleConfiguration.maxLength)
                handleJson.put(decodeString(""), handleConfiguration.pattern)
                handleJson.put(decodeString(""), handleConfiguration.isHandleRequired)
                json.put(decodeString(""), handleJson)
            }
        } catch (e: JSONException) {
            // On a JSONException the keys already written stay, and the partial object is still
            // logged and returned.
            Log.logFormat(decodeString(""), e, decodeString(""), *arrayOfNulls<Any>(0))
        }
        // The access token is left out of the logged copy
        val loggedJson = JSONObject(json.toString())
        loggedJson.remove(decodeString(""))
        Log.log(decodeString(""), "${decodeString("")}$loggedJson")
        val result = json.toString()
        return result
    }

    companion object {
        @JvmField
        var xorTable: CharArray? = null

        // Lazily builds the XOR table, then XORs each char of the input with it
        @JvmStatic
        fun decodeString(s: String): String {
            // Fills 32767 entries from a running seed. Each step adds the seed XOR the index plus
            // 67 and then reduces modulo 63; every term is non-negative, so each entry is between
            // 0 and 62.
            if (xorTable == null) {
                val table = CharArray(32767)
                xorTable = table
                var seed = 3
                for (index in 0 until 32767) {
                    seed = (seed + (seed xor index) + 67) % 63
                    table[index] = seed.toChar()
                }
            }
            val table = xorTable!!
            val decoded = CharArray(s.length)
            val chars = s.toCharArray()
            // Character i is XORed with table entry i, so running the function twice gives back
            // the input, and input longer than 32767 characters would index past the table and
            // throw.
            for (i in 0 until s.length) {
                decoded[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(decoded)
        }
    }
}
