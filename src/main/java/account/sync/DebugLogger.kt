/*
 * Builds debug events as JSON objects and passes each to the logging library, flushing right
 * after. Field names are held in lateinit properties that initKeys fills from the object's init
 * block. logStatusEvent adds device, session and status details, while logMessageEvent sends a
 * single message. Session fields and the device blob are optional and are written only when set.
 */
package account.sync

import android.content.Context
import android.os.Build
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DebugEvent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.b_2
import com.netflix.mediaclient.util.GsonHolder
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import org.json.JSONObject

object DebugLogger {
    lateinit var packageNameKey: String
    lateinit var deviceIdKey: String
    lateinit var deviceModelKey: String
    lateinit var deviceTypeKey: String
    lateinit var deviceIdBlobKey: String
    lateinit var sdkVersionKey: String
    lateinit var networkKey: String
    lateinit var sessionIdKey: String
    lateinit var statusKey: String
    /**
     * logStatusEvent reads these at call time and leaves out each one that is null.
     */
    var sessionId: String? = null
    var sessionToken: String? = null
    lateinit var contextKey: String
    lateinit var messageKey: String
    lateinit var clientKey: String
    lateinit var eventTypeValue: String
    lateinit var eventTypeKey: String
    lateinit var fingerprintKey: String
    lateinit var statusCodeKey: String
    lateinit var sessionTokenKey: String
    var deviceIdBlob: NgpStoreApi.NgpDeviceIdStoreBlob? = null

    fun logStatusEvent(context: Context, status: Status) {
        try {
            val obj = JSONObject()

            obj.put(eventTypeKey, deviceIdKey)
            deviceIdBlob?.let {
                // The blob is stored as a JSON string from Gson, not as a nested JSONObject.
                obj.put(deviceIdBlobKey, GsonHolder.GSON.toJson(it))
            }
            obj.put(deviceTypeKey, clientKey)
            if (sessionId != null) {
                obj.put(sessionIdKey, sessionId)
            }
            obj.put(packageNameKey, context.packageName)
            obj.put(fingerprintKey, Build.FINGERPRINT)
            obj.put(sdkVersionKey, Build.VERSION.SDK_INT)
            obj.put(deviceModelKey, b_2.a(context))
            obj.put(networkKey, b_2.f(context))
            obj.put(statusCodeKey, status.a().a)
            sessionToken?.let {
                obj.put(sessionTokenKey, sessionToken)
            }

            val debugEvent = DebugEvent(obj)
            Logger.logEvent(debugEvent)
            Logger.flush()
        } catch (e: Exception) {
        }

    }

    fun logMessageEvent(message: String) {
        try {
            val obj = JSONObject()
            obj.put(eventTypeKey, eventTypeValue)
            obj.put(messageKey, message)
            val debugEvent = DebugEvent(obj)
            Logger.logEvent(debugEvent)
            Logger.flush()
        } catch (e: Exception) {
        }

    }

    /**
     * Runs before any member is used, so every lateinit key is assigned before either log method
     * reads it.
     */
    init {
        initKeys(false)
    }

    fun initKeys(mask: Boolean) {
        // With mask true, the keys are assigned twice; the nested call passes false, so the
        // recursion stops after one level.
        if (mask)
            initKeys(false)

        packageNameKey = HashCodeHelper.decode("")
        deviceIdKey = HashCodeHelper.decode("")
        deviceModelKey = HashCodeHelper.decode("")
        deviceTypeKey = HashCodeHelper.decode("")
        messageKey = HashCodeHelper.decode("")
        contextKey = HashCodeHelper.decode("")
        deviceIdBlobKey = HashCodeHelper.decode("")
        sdkVersionKey = HashCodeHelper.decode("")
        networkKey = HashCodeHelper.decode("")
        sessionIdKey = HashCodeHelper.decode("")
        statusKey = HashCodeHelper.decode("")
        clientKey = HashCodeHelper.decode("")
        sessionTokenKey = HashCodeHelper.decode("")
        eventTypeValue = HashCodeHelper.decode("")
        fingerprintKey = HashCodeHelper.decode("")
        statusCodeKey = HashCodeHelper.decode("")
        eventTypeKey = HashCodeHelper.decode("")
    }
}
