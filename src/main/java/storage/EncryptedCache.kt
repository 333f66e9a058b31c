/*
 * Persists string pairs in one preferences entry. load decrypts that entry into an in-memory
 * JSONObject, getValue and put read and change that object, and save encrypts the whole object
 * back. Each value is Base64-encoded inside the JSON. The full JSON text is then encrypted with
 * KeyedCipher and Base64-encoded again before it is stored under prefsKey. load must run first
 * because it creates cipher and json, and touching either lateinit field earlier throws
 * UninitializedPropertyAccessException. save, getValue and put synchronize on the instance, as
 * does the read step of load.
 */
package storage

import android.content.Context
import app.esn.EsnSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.Base64Util
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import org.json.JSONObject
import java.nio.charset.Charset

/**
 * Key/value store kept as a JSON object of Base64-encoded values,
 * saved encrypted in the preferences.
 */
internal class EncryptedCache(
    context: Context,
    esnSource: EsnSource
) : StoreBase(context, esnSource) {

    /**
     * Created in load from keyProvider; encrypt and decrypt must use the same key for stored data
     * to be readable.
     */
    lateinit var cipher: KeyedCipher
    lateinit var json: JSONObject


    /**
     * Encrypts the JSON data and writes it to the preferences.
     */
    @Synchronized
    fun save() {
        // The whole object is re-encrypted on every save, so the cost grows with the number of
        // stored keys.
        val dataAsString = json.toString()
        // Kotlin encodes this text as UTF-8, while load decodes with plainCharset; the two must
        // agree for the round trip to work.
        val bytes = dataAsString.toByteArray()
        Log.debug(logTag, jsonPrefix)

        val encrypted = cipher.encrypt(bytes)
        val encryptedRes = Base64Util.encode(encrypted)

        Log.debug(logTag, savedPrefix + encryptedRes)
        // Replaces the previous entry. An exception from encrypt reaches the caller, and put
        // catches it.
        PreferenceUtils.putString(context, prefsKey, encryptedRes)
    }

    @Synchronized
    fun getValue(str: String?): String? {
        if (str == null) return null
        // A missing key returns null without logging.
        val obj = json.opt(str) as String?
            ?: return null
        try {
            val decoded = Base64Util.decode(obj)
            // Bad Base64 or an unsupported charset is logged and turned into null instead of being
            // thrown.
            return String(decoded, Charset.forName(decodedCharset))
        } catch (th: Throwable) {
            Log.exception(th)
            return null
        }
    }

    override fun load() {
        // Every load makes a new cipher, so calling it again also replaces the cipher.
        this.cipher = KeyedCipher(keyProvider)
        val appContext = context

        /*
         * Reads and decrypts the stored data; unreadable data is removed.
         */
        val decryptedJson = synchronized(this) {
            var dec: String? = null
            val secretJson = PreferenceUtils.getString(appContext, prefsKey, null)
            Log.debug(logTag, readPrefix + secretJson)

            // An absent or empty entry skips decryption and falls through to a fresh empty object
            // below.
            if (!StringUtils.isEmpty(secretJson)) {
                try {
                    val bytes = Base64Util.decode(secretJson)
                    val bytesDecrypted = cipher.decrypt(bytes)
                    dec = String(bytesDecrypted, Charset.forName(plainCharset))
                } catch (th: Throwable) {
                    Log.error(logTag, errorMessage, th)
                    // Removing the unreadable entry lets the next load start empty instead of
                    // failing again.
                    PreferenceUtils.remove(appContext, prefsKey)
                }
                Log.debug(logTag, decryptedPrefix)
            }
            dec
        }

        // This step is outside the try, so text that is not valid JSON makes the constructor throw
        // JSONException out of load.
        if (!StringUtils.isEmpty(decryptedJson)) {
            Log.debug(logTag, loadedPrefix)
            json = JSONObject(decryptedJson)
        } else {
            Log.debug(logTag, emptyMessage)
            json = JSONObject()
        }
    }

    /**
     * Stores [str2] Base64-encoded under [str] and saves, unless the same value is already stored.
     */
    @Synchronized
    fun put(str: String?, str2: String?) {
        if (str == null) return
        if (str2 == null) return
        try {
            // For example, calling put(k, v) twice with the same v: the second call finds the
            // identical encoded string and returns without saving.
            val encoded: String? = Base64Util.encode(str2.toByteArray())
            if (StringUtils.safeEquals(encoded, json.opt(str) as String?)) {
                Log.debug(logTag, duplicateMessage, str)
                return
            }
            // Memory is updated before save. If save throws, the catch logs the error and the new
            // value stays in json unsaved until a later save succeeds.
            json.put(str, encoded)
            save()
        } catch (th: Throwable) {
            Log.exception(th)
        }
    }

    companion object {

        internal var duplicateMessage = ""
        internal var decodedCharset = ""
        internal var savedPrefix = ""
        internal var decryptedPrefix = ""
        internal var emptyMessage = ""
        internal var readPrefix = ""
        internal var prefsKey = ""
        internal var plainCharset = ""
        internal var errorMessage = ""
        internal var logTag = ""
        internal var loadedPrefix =""
        internal var exceptionParamName = ""
        internal var jsonPrefix = ""

        /**
         * Same pattern as the other classes, but the labels come from KeyedCipher.decodeString;
         * true runs the assignments twice.
         */
        @JvmStatic
        fun initStrings(setMem: Boolean = false) {
            if (setMem) {
                initStrings(false)
            }

            duplicateMessage = KeyedCipher.decodeString("")
            decodedCharset = KeyedCipher.decodeString("")
            savedPrefix = KeyedCipher.decodeString("")
            decryptedPrefix = KeyedCipher.decodeString("")
            emptyMessage = KeyedCipher.decodeString("")
            readPrefix = KeyedCipher.decodeString("")
            prefsKey = KeyedCipher.decodeString("")
            plainCharset = KeyedCipher.decodeString("")
            errorMessage = KeyedCipher.decodeString("")
            logTag = KeyedCipher.decodeString("")
            loadedPrefix = KeyedCipher.decodeString("")
            exceptionParamName = KeyedCipher.decodeString("")
            jsonPrefix = KeyedCipher.decodeString("")
        }

        init {
            initStrings()
        }
    }
}
