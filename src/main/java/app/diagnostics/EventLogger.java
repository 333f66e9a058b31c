/*
 * Turns logging envelopes into network requests and keeps a disk copy of each one through the
 * inherited cache. sendEnvelope and sendEnvelopeForProfile read the current profile on the
 * caller's thread, then post sendToServer to a dedicated HandlerThread. sendToServer serializes
 * the envelope, writes it with encryptEntry, and marks the entry pending so the inherited scan
 * skips it. It then enqueues a request built by requestFactory with a LoggingCallback. Running out
 * of memory is reported back through the logging library as an exception event.
 */
package app.diagnostics;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.netflix.cl.EventSender;
import com.netflix.cl.Logger;
import com.netflix.cl.model.envelope.LoggingEnvelope;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;
import com.netflix.mediaclient.util.DatabaseHolder;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.MainThreadUtils;

import account.sync.AgentManager;
import account.sync.AgentRegistry2;
import app.request.AgentInterceptor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class EventLogger extends EventCache implements EventSender {
    /**
     * Message texts, tags, the header key and the thread name; all are filled by initStrings4 when
     * the class loads.
     */
    static String sendingEventsMessage;
    static String reportTag;
    static String sendStartMessage;
    static String requestBuiltMessage;
    static String errorSource;
    static String serializedMessage;
    static String fallbackErrorTag;
    static String outOfMemoryMessage;
    static String storedMessage;
    static String profileKey;
    static String threadName;
    static String logTag8;
    static String noProfileMessage;
    static String requestDoneMessage;
    static String errorMessage;
    static String workerThreadMessage;
    public final NetworkMonitor sessionTracker;
    public final LoggerConfig loggerConfig;
    /**
     * Posts work to the HandlerThread started in the constructor, so all sendToServer calls run
     * one after another off the main thread.
     */
    public final Handler handler;
    public final AgentInterceptor serviceManager;

    static {
        initStrings4(false);
    }

    public EventLogger(Context context, AgentRegistry2 registry) {
        super(context, registry);
        this.loggerConfig = new LoggerConfig();
        this.sessionTracker = new NetworkMonitor();

        // Reads the current network state from the context before any send is posted.
        NetworkMonitor.updateNetworkState(context);

        HandlerThread thread = new HandlerThread(EventLogger.threadName);
        thread.start();
        this.handler = new Handler(thread.getLooper());

        AgentManager manager = (AgentManager)registry;
        this.serviceManager = (AgentInterceptor)manager.getAgent(AgentInterceptor.class);
    }

    /**
     * The profile GUID is read now, on the caller's thread, so the send uses the profile that was
     * active when the envelope was handed over.
     */
    public final void sendEnvelope(final LoggingEnvelope envelope) {
        String currentUser = userAgent.getCurrentProfileGuid();
        if (Log.enabled) {
            Object[] args = new Object[]{envelope.getNumberOfEvents(), currentUser};
            Log.debug(EventLogger.logTag8, EventLogger.sendingEventsMessage, args);
        }

        handler.post(() -> this.sendToServer(envelope, currentUser, null));
    }

    /**
     * Must run off the main thread and throws IllegalStateException otherwise. A null profileOzId
     * falls back to the profile current at send time, and headers may be null.
     */
    public final void sendToServer(final LoggingEnvelope envelope, final String profileOzId, final Map headers) {
        Handler mainHandler = MainThreadUtils.mainHandler;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(EventLogger.workerThreadMessage);
        }

        if (Log.enabled) {
            Object[] args = new Object[]{envelope.getNumberOfEvents(), !(Looper.myLooper() == Looper.getMainLooper())};
            Log.debug(EventLogger.logTag8, EventLogger.sendStartMessage, args);
        }

        try {
            JSONObject json = envelope.toJSONObject();
            String jsonStr = json.toString();
            if (Log.enabled) {
                Log.warn(EventLogger.logTag8, EventLogger.serializedMessage);
                Log.error(EventLogger.logTag8, jsonStr);
            }

            // The payload is written to disk before the request goes out, so it can be resent by a
            // later scan. If the write fails, entryId is null and the request is still sent,
            // without a cache entry.
            String entryId = this.encryptEntry(jsonStr);
            if (entryId != null) {
                // Marking the new entry pending stops processEntries from resending it while this
                // request is in flight.
                this.pendingIds.add(entryId);
            }

            Log.debug(EventLogger.logTag8, EventLogger.storedMessage);
            LoggingCallback response = new LoggingCallback(this, jsonStr);
            Log.debug(EventLogger.logTag8, EventLogger.requestBuiltMessage);

            String owner = profileOzId;
            if (owner == null) {
                Log.debug(EventLogger.logTag8, EventLogger.noProfileMessage);
                owner = this.userAgent.getCurrentProfileGuid();
            }

            // The request gets the entry id and a LoggingCallback holding the JSON text. What it
            // does with them lies in those classes.
            NetflixDataRequest dataRequest = this.requestFactory.createRequest(this.context, owner, entryId, jsonStr, headers, response);
            this.serviceManager.enqueueRequest(dataRequest);

            Log.debug(EventLogger.logTag8, EventLogger.requestDoneMessage);
        } catch (OutOfMemoryError oom) {
            Object[] args = new Object[]{oom};
            Log.error(EventLogger.logTag8, EventLogger.outOfMemoryMessage, args);
            int databaseVersion = DatabaseHolder.version;
            System.gc();
            try {
                com.netflix.cl.model.Error err = ExtCLUtils.toError(EventLogger.errorSource, null, oom);
                if (err != null) {
                    Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.FALSE, err.toJSONObject().toString()));
                }
            } catch (Throwable e) {
                Log.error(EventLogger.reportTag, EventLogger.errorMessage, e);
            }
        } catch (Throwable e) {
            Log.error(EventLogger.logTag8, EventLogger.fallbackErrorTag, e);
        }
    }

    /**
     * Same as sendEnvelope, but a non-empty ozId is sent as a header under profileKey. The request
     * owner is still the profile current at call time, not ozId.
     */
    public final void sendEnvelopeForProfile(final LoggingEnvelope envelope, final String ozId) {
        String currentUser = userAgent.getCurrentProfileGuid();
        if (Log.enabled) {
            Object[] args = new Object[]{envelope.getNumberOfEvents(), currentUser};
            Log.debug(EventLogger.logTag8, EventLogger.sendingEventsMessage, args);
        }

        Map headers = null;
        if (!StringUtils.isEmpty(ozId)) {
            headers = new HashMap();
            headers.put(EventLogger.profileKey, ozId);
        }

        // The lambda needs an effectively final variable, and headers is reassigned above, so it
        // is copied here.
        Map capturedHeaders = headers;
        handler.post(() -> this.sendToServer(envelope, currentUser, capturedHeaders));
    }

    /**
     * Sets every static message field of this class through LoggerConfig.xorWithKey. With true,
     * the assignments run twice.
     */
    public static void initStrings4(boolean v) {
        if (v) {
            EventLogger.initStrings4(false);
        }

        EventLogger.sendStartMessage = LoggerConfig.xorWithKey("");
        EventLogger.logTag8 = LoggerConfig.xorWithKey("");
        EventLogger.requestBuiltMessage = LoggerConfig.xorWithKey("");
        EventLogger.sendingEventsMessage = LoggerConfig.xorWithKey("");
        EventLogger.errorSource = LoggerConfig.xorWithKey("");
        EventLogger.storedMessage = LoggerConfig.xorWithKey("");
        EventLogger.profileKey = LoggerConfig.xorWithKey("");
        EventLogger.noProfileMessage = LoggerConfig.xorWithKey("");
        EventLogger.serializedMessage = LoggerConfig.xorWithKey("");
        EventLogger.fallbackErrorTag = LoggerConfig.xorWithKey("");
        EventLogger.threadName = LoggerConfig.xorWithKey("");
        EventLogger.outOfMemoryMessage = LoggerConfig.xorWithKey("");
        EventLogger.errorMessage = LoggerConfig.xorWithKey("");
        EventLogger.requestDoneMessage = LoggerConfig.xorWithKey("");
        EventLogger.reportTag = LoggerConfig.xorWithKey("");
        EventLogger.workerThreadMessage = LoggerConfig.xorWithKey("");
    }
}
