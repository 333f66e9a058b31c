package app.menu

import android.app.Activity
import android.app.Application
import android.content.Context
import app.lifecycle2.ActivityTracker
import app.notification2.NotificationPopup
import app.storage.api.SessionStore
import com.netflix.nfgsdk.internal.sdknotification.api.GamesMenuButtonInfoProvider
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Shows the games menu button on the tracked activity after a short delay, and queues plugins
 * whose token flows emit, signalling a refresh each time.
 */
class MenuButtonController(
    private val context: Context,
    appVisibilityProvider: ActivityTracker,
    private val gamesMenuButtonInfoProvider: GamesMenuButtonInfoProvider,
) {
    // track the app lifecycle
    private val lifecycleTracker = ActivityLifecycleTracker(this)

    private var activityRef: WeakReference<Activity>? = null
    private var visibilityJob: Job? = null
    private val visibilityProvider = appVisibilityProvider
    private val pendingPlugins = ConcurrentLinkedDeque<SessionStore>()
    private val pluginJobs = ConcurrentLinkedDeque<Job>()
    /**
     * replay = 1 keeps the latest signal, so a collector that subscribes later still receives one
     * pending refresh.
     */
    private val refreshSignal = MutableSharedFlow<Unit>(replay = 1)
    private val registeredPlugins = mutableListOf<SessionStore>()
    /**
     * registeredPlugins is a plain list, so every add and clear goes through this lock because
     * they run on IO coroutines.
     */
    private val registrationLock = Mutex()

    // On each refresh, shows the queued plugins' notifications one at a time over the tracked activity.
    private val refreshJob = CoroutineScope(Dispatchers.Main).launch {
        val popup = NotificationPopup(context, gamesMenuButtonInfoProvider)
        refreshSignal.collect {
            while (true) {
                val activity = activityRef?.get() ?: break
                val plugin = pendingPlugins.poll() ?: break
                val tokenId = UUID.randomUUID().toString()
                val view = plugin.saveToken(activity, tokenId) ?: continue
                view.setOnClickListener { plugin.clearTokens(activity, tokenId) }
                popup.showAndRun(activity, view) { plugin.loadToken(tokenId) }
                popup.dismiss()
                plugin.deleteToken(tokenId)
            }
        }
    }

    init {
        // when the controller is instantiated, capture activity & register lifecycle tracker
        attachToActivity()

        (context.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleTracker)
    }

    fun stop() {
        // unregister lifecycle tracker
        (context.applicationContext as Application).unregisterActivityLifecycleCallbacks(lifecycleTracker)
        // reset instance vars
        activityRef = null
        visibilityJob?.cancel()
        visibilityJob = null
        refreshJob.cancel()
        pluginJobs.forEach { it.cancel() }
        pluginJobs.clear()
        pendingPlugins.clear()
        // Drops any pending refresh so a later collector does not act on a stopped session.
        refreshSignal.resetReplayCache()

        // clear the registered plugins on a background io thread
        CoroutineScope(Dispatchers.IO).launch {
            registrationLock.withLock {
                registeredPlugins.clear()
            }
        }
    }

    fun addPlugin(plugin: SessionStore) {
        // collect flows on a background io thread
        pluginJobs.add(CoroutineScope(Dispatchers.IO).launch {
            // register plugin in thread safe manner
            registrationLock.withLock {
                registeredPlugins.add(plugin)
            }

            // collect suspends for as long as the plugin's flow keeps emitting, and the same
            // plugin is queued again on every emission.
            plugin.observeTokens().collect {
                // each time the plugin emits, queue it and signal a refresh
                pendingPlugins.add(plugin)
                refreshSignal.emit(Unit)
            }
        })
    }

    internal fun attachToActivity() {
        val activity = (visibilityProvider as ActivityTracker).getActivity()

        // Without a usable activity, the current job and reference are left untouched.
        if (activity == null || activity.isFinishing || activity.isDestroyed) return

        // cancel any previous visibility coroutine
        activityRef = null
        visibilityJob?.cancel()
        visibilityJob = null
        // The field holds the activity only weakly, so it does not keep a finished activity alive.
        activityRef = WeakReference(activity)

        // start the visibility coroutine for the current activity
        visibilityJob = CoroutineScope(Dispatchers.IO).launch {
            // Cancelling the job during this 3000 ms wait, through stop or another attach, means
            // showButton never runs.
            delay(3000L)

            // showButton is always called on the main thread.
            withContext(Dispatchers.Main) {
                gamesMenuButtonInfoProvider.showButton(activity)
            }
        }

        // signal a refresh for the new activity
        refreshSignal.tryEmit(Unit)
    }
}
