/*
 * Runs diagnostic log handling on one background thread. initialize builds an EventLogger and
 * gives it a disk cache and the shared single-thread executor. It then registers the logger as the
 * global event sender and schedules a status report every minute and a one-time start2 after 30
 * seconds. start2 runs at most once per instance, and it runs the logger's scan task only when no
 * earlier attempt is recorded or the last one is at least 24 hours old. manager is lateinit, so
 * initialize must run before start2, reportStatus or reinit.
 */
package app.diagnostics

import account.sync.AgentBase
import account.sync.AgentManager
import app.deviceid.AchievementStateLookup
import app.diskcache.DiskCache
import app.lifecycle2.DeviceIdStatuses
import com.netflix.cl.ExtLogger
import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.z_2
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class EventScheduler : AgentBase, ILogAgent {

    val config: PlatformImpl

    /**
     * Created in initialize; any access before that throws.
     */
    lateinit var manager: EventLogger
    /**
     * Both the once-only flag for start2 and the lock that guards it.
     */
    val started = AtomicBoolean(false)
    /**
     * Single thread shared with manager, so the minute report, start2 and the scan task never run
     * at the same time.
     */
    lateinit var executor: ScheduledExecutorService
    val counter = AtomicInteger()
    val flushTask: Runnable
    @JvmField
    val sender: AchievementStateLookup

    companion object {
        @JvmField
        val threadFactory = NamedThreadFactory()

        @JvmStatic
        fun start2(eventScheduler: EventScheduler) {
            // Check and set happen under one lock, so when two callers race only the first gets
            // past this block.
            synchronized(eventScheduler.started) {
                if(eventScheduler.started.get()) {
                    Log.f(LoggerConfig.xorWithKey(""), LoggerConfig.xorWithKey(""))
                    return
                } else {
                    Log.a(LoggerConfig.xorWithKey(""), LoggerConfig.xorWithKey(""))
                    eventScheduler.started.set(true)
                }
            }
            eventScheduler.manager.config.reset()
            val lastlogSendAttempt = eventScheduler.manager.lastScanTime
            eventScheduler.manager.settings
            // 86,400,000 ms is 24 hours, the least gap between scan attempts.
            val sendInterval : Long = 86400000
            // A value of zero or less means no earlier attempt, so the scan goes ahead.
            if (lastlogSendAttempt <= 0L)
                Log.a(LoggerConfig.xorWithKey(""), LoggerConfig.xorWithKey(""))
            else {
                // Example: last attempt at T, now T + 10 h, so it returns here; at T + 25 h it
                // falls through to schedule the scan.
                if(System.currentTimeMillis() < lastlogSendAttempt + sendInterval) {
                    if(Log.b) {
                        // Divides the stored timestamp itself by 3,600,000, so 7,200,000 gives 2.
                        val frequencyHours = lastlogSendAttempt / 3600000L
                        val debugInfoMsg = StringBuilder()
                        debugInfoMsg.append(LoggerConfig.xorWithKey("")).append(frequencyHours).append(LoggerConfig.xorWithKey(""))
                        Log.a(LoggerConfig.xorWithKey(""), debugInfoMsg.toString())
                    }
                    Log.a(LoggerConfig.xorWithKey(""), LoggerConfig.xorWithKey(""))
                    return
                }
                val frequencyHours = lastlogSendAttempt / 3600000L
                val debugInfoMsg = StringBuilder()
                debugInfoMsg.append(LoggerConfig.xorWithKey("")).append(frequencyHours).append(LoggerConfig.xorWithKey(""))
                Log.a(LoggerConfig.xorWithKey(""), debugInfoMsg.toString())
            }
            // With configuration available the scan waits 15 seconds; otherwise it is queued at
            // once on the same executor.
            if(true == eventScheduler.manager.config.isOtlConfigurationAvailable) {
                eventScheduler.manager.executor.schedule(eventScheduler.manager.scanTask, 15, TimeUnit.SECONDS)
            } else {
                eventScheduler.manager.executor.execute(eventScheduler.manager.scanTask)
            }
        }

        @JvmStatic
        fun reportStatus(eventScheduler: EventScheduler) {
            Log.a(LoggerConfig.xorWithKey(""), LoggerConfig.xorWithKey(""))
            if (eventScheduler.manager.config.hasPendingLogs()) Log.a(LoggerConfig.xorWithKey(""), LoggerConfig.xorWithKey(""))
            Log.a(LoggerConfig.xorWithKey(""), LoggerConfig.xorWithKey(""))
        }
    }

    /**
     * flushTask captures this instance here, but nothing is scheduled until initialize runs.
     */
    constructor(
        platformClientContext: PlatformClientContext,
        config: PlatformImpl,
        list: List<String>) : super(platformClientContext, list) {
        this.config = config
        this.flushTask = Runnable { reportStatus(this@EventScheduler) }
        this.sender = AchievementStateLookup()
    }

    override fun initialize() {
        Log.a(LoggerConfig.xorWithKey(""), LoggerConfig.xorWithKey(""))
        this.manager = EventLogger(appContext, registry)
        Log.a(LoggerConfig.xorWithKey(""), LoggerConfig.xorWithKey(""))
        this.executor = Executors.newSingleThreadScheduledExecutor(threadFactory)
        Log.a(LoggerConfig.xorWithKey(""), LoggerConfig.xorWithKey(""))
        // The first report comes one minute after start, then one minute after each run ends.
        executor.scheduleWithFixedDelay(flushTask, TimeUnit.MINUTES.toMillis(1), TimeUnit.MINUTES.toMillis(1), TimeUnit.MILLISECONDS)
        executor.schedule(Runnable {
            start2(this)
        }, 30, TimeUnit.SECONDS)
        // This is assigned after start2 is scheduled, but the 30-second delay means it is set
        // before start2 reads it.
        manager.executor = this.executor
        Logger.setEventSender(manager)
        Log.a(LoggerConfig.xorWithKey(""), LoggerConfig.xorWithKey(""))
        manager.loggerConfig.attach(manager)
        Log.a(LoggerConfig.xorWithKey(""), LoggerConfig.xorWithKey(""))
        Log.a(LoggerConfig.xorWithKey(""), LoggerConfig.xorWithKey(""))
        val filesdir = manager.context.filesDir
        filesdir.let {
            val dir = File(filesdir, LoggerConfig.xorWithKey(""))
            dir.mkdirs()
            // mkdirs returns false if the directory already exists; the cache is still built on
            // that path.
            manager.store = DiskCache(dir)
        }
        Log.a(LoggerConfig.xorWithKey(""), LoggerConfig.xorWithKey(""))
        this.config?.let {
        } ?: throw IllegalStateException(LoggerConfig.xorWithKey("").toString())
        val deviceIdStatus = DeviceIdStatuses.OK
        // Always reports OK here, whatever the state.
        onStatusChanged(deviceIdStatus)
        Log.a(LoggerConfig.xorWithKey(""), LoggerConfig.xorWithKey(""))
    }

    /**
     * Reads manager, so it needs initialize to have run first.
     */
    fun reinit() {
        Log.a(LoggerConfig.xorWithKey(""), LoggerConfig.xorWithKey(""))
        synchronized(z_2::class.java) {
        }
        z_2.a()
        manager.javaClass
        ExtLogger.reinitForVppa()
    }

    override val agentName: String
        get() = LoggerConfig.xorWithKey("")
}
