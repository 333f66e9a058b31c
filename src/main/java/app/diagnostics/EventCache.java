/*
 * Keeps logging payloads in a disk cache so they can be sent again, and drives the scan-and-resend
 * cycle. scanStore locks the DiskCache, rebuilds its index from the cache directory and passes the
 * entries to processEntries. processEntries skips names already in pendingIds, schedules removal
 * of entries at least 72 hours old, and queues the rest onto executor for sendEntry. pendingIds is
 * the shared record of entries in flight: subclasses add to it when they write, and removeEntry
 * takes names out. store and executor are not set here, so they must be assigned before scanStore,
 * processEntries or scheduleRemoval runs.
 */
package app.diagnostics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.logging.client.volley.LoggingRequestFactory;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.util.DatabaseHolder;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.MainThreadUtils;

import app.lifecycle2.ActivityTracker;
import app.lifecycle2.ServiceComponent;
import app.drm.license.MslAgent;
import account.sync.AgentManager;
import account.sync.AgentRegistry2;
import app.diskcache.CacheItem;
import app.diskcache.DiskCache;
import app.diskcache.EntriesCallback;
import app.diskcache.FileEntry;
import app.deviceid.DeviceIdentity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventCache extends ServiceComponent {
    /**
     * Message texts, tags and keys used by this class; all are filled by initStrings when the
     * class loads.
     */
    static String encryptFailedMessage;
    static String noEventsMessage;
    static String retryTag;
    static String hoursSuffix;
    static String loadedCountPrefix;
    static String expiredMessage;
    static String missingTimestampMessage;
    static String charsetName;
    static String retryPrefix;
    static String scanStartMessage;
    static String logTag;
    static String timestampKey;
    static String directoryLogTag;
    static String scanResultMessage;
    static String noDataMessage;
    static String removeFailedMessage;
    static String duplicateMessage;
    static String entryCheckMessage;
    static String lastSentPrefKey;
    static String hoursSeparator;
    static String mkdirFailedPrefix;
    static String ageHoursPrefix;
    static String mainThreadMessage;
    static String countSuffix;
    /**
     * Names of entries currently being sent. It is a synchronized list because the executor tasks,
     * the scan and subclass code all read and change it.
     */
    public final List<String> pendingIds = Collections.synchronizedList(new ArrayList<>());
    public final Context context;
    public final LogAgent agent;
    /**
     * Wall-clock millis of the last finished processEntries pass. It is mirrored in preferences
     * under lastSentPrefKey, and is 0 if no pass has ever been saved.
     */
    public long lastScanTime;
    public final UserAgent userAgent;
    public final ActivityTracker settings;
    public final LoggingRequestFactory requestFactory;
    public DiskCache store;
    public ScheduledExecutorService executor;
    /**
     * Wraps scanStore as a Runnable so it can be handed to an executor.
     */
    public final Runnable scanTask = this::scanStore;

    static {
        initStrings(false);
    }

    /**
     * The registry must really be an AgentManager, or the cast throws ClassCastException. Every
     * agent is looked up from it before the request factory is built.
     */
    public EventCache(Context context, AgentRegistry2 registry) {
        AgentManager manager = (AgentManager) registry;
        this.agent = (LogAgent) manager.getAgent(LogAgent.class);
        this.userAgent = (UserAgent) manager.getAgent(UserAgent.class);
        this.context = context;

        MslAgent mslAgent = (MslAgent) manager.getAgent(MslAgent.class);
        this.requestFactory = new LoggingRequestFactory(mslAgent, this.userAgent);

        // Restores the last scan time saved by processEntries, so it survives process restarts.
        this.lastScanTime = PreferenceUtils.getLong(context, lastSentPrefKey, 0L);

        this.settings = manager.getActivityCallbacks();
    }

    /**
     * Assumes the log agent is an EventScheduler and returns its sender; any other agent type
     * makes the cast throw.
     */
    public final DeviceIdentity getConfig() {
        return ((EventScheduler) this.agent).sender;
    }

    public final void processEntries(final CacheItem[] cacheItems) {
        // A null or empty batch is logged and ignored, and lastScanTime is left unchanged.
        if(cacheItems == null || cacheItems.length < 1) {
            Log.debug(EventCache.logTag, noEventsMessage);
            return;
        }

        if(Log.enabled) {
            StringBuilder builder = new StringBuilder(loadedCountPrefix).append(cacheItems.length).append(countSuffix);
            Log.debug(EventCache.logTag, builder.toString());
        }

        DeviceIdentity config = this.getConfig();
        // Dereferencing the config throws NullPointerException at this point if the scheduler has
        // no sender, before any entry is touched.
        config.getClass();

        // 72 hours expiry
        long expiryHours = 72;
        // 72 × 3,600,000 gives 259,200,000 ms. An entry last modified 80 hours ago is past this
        // and is dropped; one modified 10 hours ago is resent.
        long expiryMillis = expiryHours * 3600000L;

        for (CacheItem item : cacheItems) {
            FileEntry entry = (FileEntry) item;
            String entryName = entry.name;
            Log.debug(EventCache.logTag, entryCheckMessage);

            // An entry already being sent, for example one just written by sendToServer, is
            // skipped so it is not sent twice.
            if (this.pendingIds.contains(entryName)) {
                Object[] args = new Object[]{entryName};
                Log.warn(EventCache.logTag, duplicateMessage, args);
                continue;
            }

            int databaseVersion = DatabaseHolder.version;
            long lastModified = entry.lastModified;
            if (System.currentTimeMillis() >= lastModified + expiryMillis) {
                // Both values are whole hours from integer division. An entry 80.5 hours old with
                // the 72-hour limit logs 80 and 72.
                StringBuilder builder = new StringBuilder(ageHoursPrefix)
                        .append((System.currentTimeMillis() - entry.lastModified) / 3600000L)
                        .append(hoursSeparator).append(expiryMillis / 3600000L).append(hoursSuffix);
                if (Log.enabled) {
                    Log.debug(EventCache.retryTag, builder.toString());
                }
                Object[] args = new Object[]{entryName};
                Log.warn(EventCache.logTag, expiredMessage, args);
                this.scheduleRemoval(entryName);
            } else {
                // The name is marked pending before the task is queued, so a scan that overlaps
                // this one will already see it as in flight.
                this.pendingIds.add(entryName);
                this.executor.execute(() -> this.sendEntry(entryName));
            }
        }

        // Locks on this object so the field and the saved preference are updated together.
        synchronized (this) {
            long now = System.currentTimeMillis();
            this.lastScanTime = now;
            PreferenceUtils.putLong(this.context, EventCache.lastSentPrefKey, now);
        }
    }

    /**
     * Runs processEntries synchronously inside this method while the store lock is held. Only the
     * sends and removals it queues run later, on executor.
     */
    public final void scanStore() {
        Log.debug(EventCache.logTag, scanStartMessage);
        EntriesCallback callback = cacheItems -> {
            if (cacheItems != null && cacheItems.length > 0) {
                this.processEntries(cacheItems);
            } else {
                Log.debug(EventCache.logTag, EventCache.noDataMessage);
            }
        };
        DiskCache cache = this.store;
        // Holds the store lock so the index rebuild does not overlap encryptEntry writes, which
        // take the same lock.
        synchronized (cache) {
            if (!cache.cacheDir.exists()) {
                if (!cache.cacheDir.mkdirs()) {
                    Log.severe(EventCache.directoryLogTag,
                            new StringBuilder(mkdirFailedPrefix).append(cache.cacheDir.getAbsolutePath()).toString());
                }
                // A missing directory means no entries, whether or not mkdirs succeeds. The
                // callback gets null and only logs noDataMessage.
                callback.onEntriesLoaded(null);
            } else {
                // Rebuild the in-memory index from the cache directory
                cache.totalSize = 0L;
                // totalSize is zeroed just before this scan, so the size logged below comes from
                // this pass alone.
                cache.scanDirectory(cache.cacheDir);
                if (Log.enabled) {
                    Log.debug(EventCache.directoryLogTag, scanResultMessage,
                            Integer.valueOf(cache.entries.size()), Long.valueOf(cache.totalSize));
                }
                Collection collection = cache.entries.values();
                // Snapshots the indexed entries into an array before handing them on.
                callback.onEntriesLoaded((CacheItem[]) collection.toArray(new CacheItem[collection.size()]));
            }
        }
    }

    /**
     * Forgets that an entry is pending and deletes it from the store. Blocking store work is not
     * allowed on the main thread, so it throws IllegalStateException there.
     */
    public final void removeEntry(String entryName) {
        Handler mainHandler = MainThreadUtils.mainHandler;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(EventCache.mainThreadMessage);
        }

        try {
            // The name leaves pendingIds first. If store.remove then throws, the error is only
            // logged, the file stays, and a later scan can pick it up again.
            this.pendingIds.remove(entryName);
            this.store.remove(entryName);
        } catch (Throwable e) {
            Object[] args = new Object[]{e};
            Log.error(EventCache.logTag, EventCache.removeFailedMessage, args);
        }
    }

    /**
     * Loads the cached entry by name and hands it, with this cache, to an EntryCallback. What
     * happens to the entry next is decided by that callback.
     */
    public final void sendEntry(String entryName) {
        if(Log.enabled) {
            StringBuilder builder = new StringBuilder(retryPrefix).append(entryName);
            Log.debug(EventCache.logTag, builder.toString());
        }

        EntryCallback callback = new EntryCallback(this, entryName);
        this.store.get(entryName, callback);
    }

    /**
     * Queues removeEntry onto executor, which keeps it off the caller's thread and satisfies its
     * main-thread check. Null or empty names are ignored.
     */
    public final void scheduleRemoval(String entryName) {
        if(StringUtils.isEmpty(entryName)) {
            return;
        }

        this.executor.execute(() -> this.removeEntry(entryName));
    }

    /**
     * Writes a payload to the store under a key made from the current millis, and tags it with the
     * current profile GUID. It returns the result of writeEntry, or null after logging any
     * failure, including an unsupported charset.
     */
    public final String encryptEntry(final String data) {
        try {
            String profileGuid = this.userAgent.getCurrentProfileGuid();
            DiskCache cache = this.store;
            String timestamp = String.valueOf(System.currentTimeMillis());
            byte[] dataBytes = data.getBytes(charsetName);
            synchronized (cache) {
                // Takes the same lock as scanStore, so a write cannot land in the middle of an
                // index rebuild.
                return cache.writeEntry(timestamp, dataBytes, profileGuid);
            }
        } catch (Throwable e) {
            Object[] args = new Object[]{e};
            Log.error(EventCache.logTag, EventCache.encryptFailedMessage, args);
            return null;
        }
    }

    /**
     * Decodes the stored bytes with charsetName and parses them as a JSON object, then replaces
     * the timestamp field with the current millis. An object without that field is logged as
     * severe and rejected with IllegalStateException instead of being sent.
     */
    public static String buildTimestampedJson(final EventCache cache, byte[] bytes) throws UnsupportedEncodingException, JSONException {
        String json = new String(bytes, charsetName);
        DeviceIdentity config = cache.getConfig();
        // Throws NullPointerException here if the scheduler has no sender.
        config.getClass();
        JSONObject obj = new JSONObject(json);
        if(!obj.has(timestampKey)) {
            Log.severe(EventCache.logTag, missingTimestampMessage);
            throw new IllegalStateException(missingTimestampMessage);
        }
        obj.put(timestampKey, System.currentTimeMillis());
        return obj.toString();
    }

    /**
     * Fills every message, tag and key field by passing a literal through LoggerConfig.xorWithKey.
     * The static initializer calls it with false; with true, the same assignments simply run
     * twice.
     */
    public static void initStrings(boolean v) {
        if (v) {
            EventCache.initStrings(false);
        }

        EventCache.mainThreadMessage = LoggerConfig.xorWithKey("");
        EventCache.directoryLogTag = LoggerConfig.xorWithKey("");
        EventCache.countSuffix = LoggerConfig.xorWithKey("");
        EventCache.missingTimestampMessage = LoggerConfig.xorWithKey("");
        EventCache.loadedCountPrefix = LoggerConfig.xorWithKey("");
        EventCache.entryCheckMessage = LoggerConfig.xorWithKey("");
        EventCache.hoursSeparator = LoggerConfig.xorWithKey("");
        EventCache.ageHoursPrefix = LoggerConfig.xorWithKey("");
        EventCache.scanStartMessage = LoggerConfig.xorWithKey("");
        EventCache.noEventsMessage = LoggerConfig.xorWithKey("");
        EventCache.logTag = LoggerConfig.xorWithKey("");
        EventCache.duplicateMessage = LoggerConfig.xorWithKey("");
        EventCache.hoursSuffix = LoggerConfig.xorWithKey("");
        EventCache.expiredMessage = LoggerConfig.xorWithKey("");
        EventCache.timestampKey = LoggerConfig.xorWithKey("");
        EventCache.lastSentPrefKey = LoggerConfig.xorWithKey("");
        EventCache.scanResultMessage = LoggerConfig.xorWithKey("");
        EventCache.noDataMessage = LoggerConfig.xorWithKey("");
        EventCache.encryptFailedMessage = LoggerConfig.xorWithKey("");
        EventCache.retryPrefix = LoggerConfig.xorWithKey("");
        EventCache.removeFailedMessage = LoggerConfig.xorWithKey("");
        EventCache.charsetName = LoggerConfig.xorWithKey("");
        EventCache.mkdirFailedPrefix = LoggerConfig.xorWithKey("");
        EventCache.retryTag = LoggerConfig.xorWithKey("");
    }
}
