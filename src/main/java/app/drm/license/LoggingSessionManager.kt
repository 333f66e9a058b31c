/*
 * Keeps crypto session wrappers in a map whose only key is a fixed primary key, and sends errors
 * to the crash reporter. The constructor builds, initializes and stores a default session.
 * getSession checks the requested key, then returns the cached entry or builds a new one. The
 * companion initializer decodes all message strings when the class loads, before any constructor
 * or method reads them.
 */
package app.drm.license

import android.content.Context
import app.diagnostics.CrashReporter
import app.drm.DrmErrorReporter
import app.drm.DrmManagerHolder
import reporting.ErrorReporting
import app.lifecycle2.ActivityCallbacks
import app.lifecycle2.ActivityTracker
import app.request.AgentInterceptor
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.StringUtils
import com.unity3d.player.UnityPlayerActivity
import token.CallbackSink

/**
 * Keeps sessions keyed by profile and reports errors.
 */
class LoggingSessionManager(
    @JvmField val context: Context,
    @JvmField val userAgent: UserAgent,
    interceptor: AgentInterceptor,
    @JvmField val settings: DrmErrorReporter,
    tracker: ActivityTracker
) : CallbackSink {
    /**
     * Filled only under primaryKey here. getSession reads and writes it under the instance lock.
     */
    val sessions = HashMap<String, MslCryptoWrapper>()
    @JvmField val netConfig: ActivityCallbacks = tracker
    @JvmField val config = ContextHolder(context)
    /**
     * Properties and init blocks run in declaration order, so this exists before the init block
     * below uses it.
     */
    val defaultSession = MslCryptoWrapper(DrmManagerHolder.getInstance())

    init {
        defaultSession.initialize()
        // primaryKey is already set because the companion initializer ran at class load.
        sessions.put(primaryKey, defaultSession)
    }

    @JvmField val eventLogger = InterceptorWrapper(interceptor)

    /**
     * Returns the session created for the primary profile.
     */
    fun getPrimarySession(): MslCryptoWrapper {
        // Returns the field rather than the map entry, so a session that getSession later stores
        // in the map is not returned here.
        return defaultSession
    }

    /**
     * Returns the session associated with the specific profile.
     *
     * @param profileGuid key of the profile
     * @return the session, or null if the key is not the primary one or no session could be created
     */
    @Synchronized
    fun getSession(profileGuid: String?): MslCryptoWrapper? {
        // The flag is 1 only for a non-empty key whose trimmed form equals primaryKey. For
        // example, " x " matches "x". Null or empty gives 0, and the flag is also passed to
        // getInstanceChecked.
        val primary = if (!StringUtils.isEmpty(profileGuid) && primaryKey == profileGuid!!.trim()) 1 else 0
        if (primary == 0) {
            Log.error(tag, messagePrefix + profileGuid + invalidSuffix)
            return null
        }
        // Looks up primaryKey instead of the raw argument, so a key with extra spaces never
        // creates a second entry.
        var session = sessions[primaryKey]
        if (session == null) {
            Log.debug(tag, messagePrefix + profileGuid + missingSuffix)
            val sink = DrmManagerHolder.getInstanceChecked(primary)
            // If getInstanceChecked returns null, nothing is cached, and the method logs an error
            // and returns null.
            if (sink != null) {
                Log.debug(tag, messagePrefix + profileGuid + createdSuffix)
                session = MslCryptoWrapper(sink)
                session.initialize()
                sessions.put(primaryKey, session)
            } else {
                Log.error(tag, messagePrefix + profileGuid + notFoundSuffix)
            }
        } else {
            Log.debug(tag, messagePrefix + profileGuid + cachedSuffix)
        }
        return session
    }

    /**
     * Report the given error with the provided attributes.
     *
     * @param message    message of the error
     * @param throwable  cause of the error
     * @param attributes extra attributes appended to the message
     */
    fun reportError(message: String?, throwable: Throwable?, attributes: Map<String, String>?) {
        val builder = StringBuilder()
        // A null message is appended as the text "null". The separator is always added, even when
        // there are no attributes.
        builder.append(message).append(attributesSeparator)
        if (attributes != null) {
            builder.append(attributes)
        }
        // Keeps the original throwable as the cause, so its stack trace travels with the report.
        val error = Throwable(builder.toString(), throwable)
        // This throws ClassCastException if the instance is not an ErrorReporting.
        ErrorReporting.instance as ErrorReporting
        Log.debug(reportTag, reportMessage)
        CrashReporter.reportException(error)
    }

    companion object {
        private lateinit var primaryKey: String
        private lateinit var notFoundSuffix: String
        private lateinit var reportTag: String
        private lateinit var reportMessage: String
        private lateinit var invalidSuffix: String
        private lateinit var messagePrefix: String
        private lateinit var missingSuffix: String
        private lateinit var createdSuffix: String
        private lateinit var cachedSuffix: String
        private lateinit var tag: String
        private lateinit var attributesSeparator: String

        init {
            // Runs once, when the class is first loaded.
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(repeat: Boolean) {
            // With repeat true the assignments run twice, first through the nested call and then
            // below. The values come out the same either way.
            if (repeat) initStrings(false)
            primaryKey = LicenseAgent.decode(UnityPlayerActivity.adjustValue("1A1A0B051C0B0F051D2A64"))
            notFoundSuffix = LicenseAgent.decode(UnityPlayerActivity.adjustValue("6D203A303A2D333427027B7C0E31396A1922061332337820097310242F0C2E3678"))
            reportTag = LicenseAgent.decode(UnityPlayerActivity.adjustValue("2335100E250D3103300724343E213D251E380203"))
            reportMessage = LicenseAgent.decode(UnityPlayerActivity.adjustValue("033C001070622D2F252E36320828282E293404142E22313B08"))
            invalidSuffix = LicenseAgent.decode(UnityPlayerActivity.adjustValue("6D3D20346A3134303209252809206C"))
            messagePrefix = LicenseAgent.decode(UnityPlayerActivity.adjustValue("2A363B03383B31342D2B36320D2328383C3E080737323D265C69533538142A2736680F31250502001B3455"))
            missingSuffix = LicenseAgent.decode(UnityPlayerActivity.adjustValue("6D203A303A2D333427027B7C0E31396A022902157E223774052116373E087A3A2D68192A38001F45"))
            createdSuffix = LicenseAgent.decode(UnityPlayerActivity.adjustValue("6D203A303A2D33342702773D02206D291E2906053B3279"))
            cachedSuffix = LicenseAgent.decode(UnityPlayerActivity.adjustValue("6D302E2322272561"))
            tag = LicenseAgent.decode(UnityPlayerActivity.adjustValue("2335102D392E1E0D310A14300521233E3F29150737353D04143C053F2E08281A3438"))
            attributesSeparator = LicenseAgent.decode(UnityPlayerActivity.adjustValue("61732E242E2B35292D0836302825392B51"))
        }
    }
}
