/*
 * Keeps the locally stored achievement rows in line with the account's profiles and starts
 * background syncing. initialize stores the UserAgent and then takes one of two paths. For a
 * logged-in user with a current profile, it launches syncProfiles followed by
 * checkAvailabilityAndSync on an IO coroutine. Otherwise it registers a UserStatusHandler to wait
 * for login. checkAvailabilityAndSync runs the default sync, updates the shared availability
 * holder and calls start when data exists and start has not yet run. start registers the profile
 * listener and a network callback once each, guarded by their nullable fields, and reports the
 * current profile's cached rows.
 */
package app.achievements

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import app.achievements2.Defaults
import app.availability.Availability
import app.availability.AvailabilityHolder
import app.data.DataAgent
import achievements.StringDecoder
import achievements.data.AchievementDatabase2
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.unity3d.player.UnityPlayerActivity
import game.achievements.AchievementEventLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import time.TimeSource

class AchievementSync(
    private val context: Context,
    val reporter: AchievementEventLogger
) : DataAgent {
    private var userAgent: UserAgent? = null
    val repository = AchievementDatabase2(context)
    private var profileListener: UserStatusHandler? = null
    private var networkCallback: NetworkStateCallback? = null
    /**
     * Becomes true in start, so checkAvailabilityAndSync calls start only while start has not yet
     * run.
     */
    private var syncRequested = false
    /**
     * Starts from TimeSource.now() and is overwritten with SystemClock.elapsedRealtime() when
     * start registers the network callback.
     */
    var lastSyncElapsed: Long = TimeSource.now()

    val availability = AvailabilityHolder()
    val graphQl = StringDecoder(reporter)
    /**
     * 20,000 ms, i.e. 20 seconds.
     */
    val retryDelayMillis: Int = 20_000

    suspend fun syncProfiles(agent: UserAgent) {
        val TAG = UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A340E24150B1E19")
        Log.a(TAG, UnityPlayerActivity.adjustValue("0D1C08000014172411061908170B0C020B061D361F0E032E0B01330D1302140015"))

        // With no profile list from the agent, nothing stored is touched.
        val profiles = agent.allProfiles ?: return
        // A set of the account's profile GUIDs gives a membership test against each stored GUID;
        // for stored {A, B} and remote {A}, only B's rows are reported and collected.
        val remote   = profiles.mapTo(mutableSetOf()) { it.profileGuid }
        val local    = repository.getStoredProfileGuids()

        // Collect the stored entries of profiles that no longer exist on the account
        val stale = buildList {
            for (guid in local) {
                if (guid !in remote) {
                    val rows = repository.fetchAchievementsFor(guid)
                    Log.a(TAG, UnityPlayerActivity.adjustValue("2A1501041A08090252") + rows.size + UnityPlayerActivity.adjustValue("4E0319001A41020B061C1908124E070817521E020207070D0245") + guid)
                    reporter.reportCacheSummary(rows)
                    addAll(rows)
                }
            }
        }
        // Rows collected from profiles missing on the account are deleted; with none, only a log
        // line is written.
        if (stale.isNotEmpty()) {
            // All stale rows are removed in a single call after every missing profile has been
            // scanned.
            repository.deleteEntries(stale)
            Log.a(TAG, UnityPlayerActivity.adjustValue("0D1C08000014172411061908170B0C020B061D361F0E032E0B01330D13021400155D45160B1C08150B0547") + stale.size + UnityPlayerActivity.adjustValue("4E0319001A12"))
        } else {
            Log.a(TAG, UnityPlayerActivity.adjustValue("0D1C08000014172411061908170B0C020B061D361F0E032E0B01330D13021400155D451C01040508000647111D4E14080D0B1502"))
        }
    }

    suspend fun checkAvailabilityAndSync(agent: UserAgent) {
        val TAG = UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A340E24150B1E19")
        val dbAvail = repository.isAchievementAvailable()
        // Before syncing, the database can only raise the state to AVAILABLE; this step never
        // lowers it.
        if (dbAvail) {
            if (availability.state != Availability.AVAILABLE) {
                availability.state = Availability.AVAILABLE
            }
        }

        val profileGuid = agent.currentProfileGuid
        Log.a(TAG, UnityPlayerActivity.adjustValue("1C150B130B120F241C0A3305040D0A330A3700110F0D0B5B4711001723080F0A2411001C1A03240F2C00040E151C1F180F0A414715000116040D0B5B47") + profileGuid + ' ')
        Defaults.defaultInstance.syncAchievements(profileGuid, context, repository, graphQl, reporter)

        val available = repository.isAchievementAvailable()
        // Once the state is AVAILABLE it is left as is, so a later empty database does not switch
        // it back to NOT_AVAILABLE here.
        if (availability.state != Availability.AVAILABLE) {
            availability.state = if (available) Availability.AVAILABLE else Availability.NOT_AVAILABLE
        }
        // Starts the listener and network setup only when the sync produced data.
        if (available && !syncRequested) {
            start(agent)
        }
    }

    suspend fun syncProfile(
        guid: String?,
        repository: AchievementDatabase2,
        reporter: AchievementEventLogger
    ) {
        // A null GUID returns before any database read.
        guid ?: return
        val list = repository.fetchAchievementsFor(guid)
        reporter.reportCacheSummary(list)
    }

    override suspend fun initialize(agent: UserAgent) {
        val TAG = UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A340E24150B1E19")
        userAgent = agent
        graphQl.repository = agent.getGraphQLRepository()
        // Both a login and a current profile GUID are needed for the immediate sync. The work runs
        // in a new IO coroutine, so initialize returns before the sync finishes.
        if (agent.isUserLoggedIn() && agent.currentProfileGuid != null) {
            CoroutineScope(Dispatchers.IO).launch {
                syncProfiles(agent)
                checkAvailabilityAndSync(agent)
            }
        } else if (profileListener == null) {
            Log.a(TAG, UnityPlayerActivity.adjustValue("1C150A081D15021734010238120B133411131A152E090F0F0000014E1C02060904032C1C514A") +  "${agent.isUserLoggedIn()}")
            val listener = UserStatusHandler(this, agent).also { agent.addListener(it) }
            profileListener = listener
        } else {
            Log.a(TAG, UnityPlayerActivity.adjustValue("1B0308132F06020B064E0319001A0447091B1D04080F0B1347041E1C150C051741150015070319041C040349520717030E1C0449"))
        }
        Log.a(TAG,  UnityPlayerActivity.adjustValue("0A1F240F071547011D001541410F13022411061908170B0C020B061D201F041D040911484E") + "${availability.state == Availability.AVAILABLE}")
    }

    override suspend fun start(agent: UserAgent) {
        val TAG = UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A340E24150B1E19")
        // Set before any registration, so a later checkAvailabilityAndSync will not call start
        // again.
        syncRequested = true

        if (profileListener == null) {
            Log.a(TAG, UnityPlayerActivity.adjustValue("1C150A081D15021734010238120B133411131A152E090F0F0000014E1C02060904032C1C514A") + agent.isUserLoggedIn())
            val listener = UserStatusHandler(this, agent)
            agent.addListener(listener)
            profileListener = listener
        } else {
            // Duplicate registration prevented
            Log.a(TAG, UnityPlayerActivity.adjustValue("1B0308132F06020B064E0319001A0447091B1D04080F0B1347041E1C150C051741150015070319041C040349520717030E1C0449"))
        }

        NetflixGames.getInstance().achievementApi
        if (networkCallback == null) {
            Log.a(TAG, UnityPlayerActivity.adjustValue("1D1519141E2F0211050102062D071213001C0B024D0D0106000016271E5741") + "${agent.isUserLoggedIn()}" + UnityPlayerActivity.adjustValue("42500C130B20040D1B0B06080C0B0F1316221C151E0400155D45") + "${availability.state == Availability.AVAILABLE}")
            // Records the elapsed-realtime clock at the moment the network callback is set up.
            lastSyncElapsed = SystemClock.elapsedRealtime()
            val cb = NetworkStateCallback(this, agent)
            networkCallback = cb
            // The request asks for a network with internet capability over Wi-Fi or cellular
            // transport.
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
            val cm = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager

            // The field is assigned before registering, so later start calls skip this block and
            // the callback is registered once per instance.
            cm.registerNetworkCallback(request, cb)
        }
        // Runs on every start call, even when the listener and callback already exist.
        syncProfile(agent.currentProfileGuid, repository, reporter)
        Log.a(TAG, UnityPlayerActivity.adjustValue("1A1F280F0F030B00520A1F030442410617172F1305080B1702081700041E311C0414001C1A4A4D") + "${availability.state == Availability.AVAILABLE}")
    }

    /**
     * Builds a new AchievementEventLogger for callers that supply only a Context.
     */
    constructor(context: Context) : this(context, AchievementEventLogger())

    companion object
}
