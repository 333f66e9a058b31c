package app.cloudsave

import cloudsaverequests.MutateSlotResponse
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import app.lifecycle2.DeviceIdStatuses
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.agents
import com.netflix.games.startBehindConfigCheck
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.user.ProfileSelectionMode
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import model.ProfileData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import cloudsave.SaveSlotOperation

/**
 * The cloud-save jobs from the start (the game's blob store) over the slot database. No server is
 * here: where a job waits for its answer, the test ends where the request is handed on.
 */
@RunWith(RobolectricTestRunner::class)
class CloudSaveBlobStoreTest {
    private val games = startBehindConfigCheck()
    private val store = games.blobStoreApi as CloudSaveBlobStore
    private val session = store.client as CloudSaveSession
    private val manager = games.registry.appContext.getSystemService(ConnectivityManager::class.java)!!
    private val connectivity = shadowOf(manager)
    private val user get() = games.agents.getAgent(UserAgent::class.java) as UserAgentImpl

    /** The platform up, [profile] selected (each test its own: the jobs drop other profiles' rows), on or off line. */
    private fun start(profile: String, online: Boolean) {
        val platform = games.registry.netflixPlatform as NetflixPlatformImpl
        // The device-id, licence and request agents wait for the platform's server: the platform is told they are ready.
        if (!platform.isReady()) platform.onInitialized(DeviceIdStatuses.OK, null)
        // The start's clean-up of the slot table runs on the session's scope: it ends before the test writes.
        runBlocking { session.scope.coroutineContext.job.children.forEach { it.join() } }
        user.userProfileManager.profiles = mutableListOf(UserProfileImpl(ProfileData(profile)))
        user.userProfileManager.activateProfile(profile, ProfileSelectionMode.SELECTED)
        connectivity.setActiveNetworkInfo(if (!online) null else
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    /** Signed out again: later tests (the achievements screen reads the current profile) see no player. */
    @After
    fun signOut() = user.userProfileManager.onLogout(UserAgent.LogoutReason.SKIP_SHARED_SIGN_OUT)

    private fun <T> call(job: (Callback<NetflixResult<T>>) -> Unit): NetflixResult<T> {
        val result = CompletableFuture<NetflixResult<T>>()
        job { result.complete(it) }
        return result.get(20, TimeUnit.SECONDS)
    }

    private fun write(slot: String, text: String?) = call { store.writePlayerBlob(slot, BlobContainer(null, text?.toByteArray()), it) }
    private fun read(slot: String) = call { store.readPlayerBlob(slot, it) }
    private fun row(profile: String, slot: String) = runBlocking { session.database.findSlotInStates(profile, slot, listOf(0, 1, 2, 3)) }

    @Test
    fun writeOfflineIsStoredAndQueued() {
        start("p-write", online = false)
        val result = write("save1", "hello")
        assertTrue(result.isSuccess)
        assertNull(result.data!!.conflict)
        val row = row("p-write", "save1")!!
        assertEquals(1, row.type)
        assertEquals("aGVsbG8=", row.data)
    }

    @Test
    fun readReturnsTheStoredSlot() {
        start("p-read", online = false)
        write("save1", "hello")
        val result = read("save1")
        assertEquals("hello", String(result.data!!.blobContainer.blob!!))
        assertNull(result.data!!.conflict)
    }

    @Test
    fun deleteRemovesTheSlotAndListGivesTheIds() {
        start("p-list", online = false)
        listOf("a", "b", "c").forEach { write(it, it) }
        assertTrue(call { store.deletePlayerBlob("b", it) }.isSuccess)
        assertEquals(listOf("a", "c"), call { store.getPlayerBlobs(it) }.data!!.sorted())
        assertEquals(OperationStatus.ERROR_UNKNOWN_SLOT_ID.errorCode, read("b").error!!.code)
    }

    @Test
    fun conflictIsReportedAndResolvedByTheChosenSide() = runBlocking {
        start("p-conflict", online = false)
        write("save1", "mine")
        val pending = row("p-conflict", "save1")!!
        // The server's answer to the queued write: another device saved first.
        val answer = MutateSlotResponse(OperationStatus.SLOT_CONFLICT, "save1", "snap2", "dGhlaXJz", null, pending.revision!!, "2026-01-01T00:00:00Z")
        val operation = SaveSlotOperation("p-conflict", "save1", session.userAgent!!, games.registry.appContext, session.database,
            pending.data!!, session.cloudSaveClient, pending.revision!!, false)
        assertEquals(OperationStatus.SLOT_CONFLICT, (operation.syncSlot(pending, answer) as ConflictStatusResult).status)

        val conflict = read("save1").data!!.conflict!!
        assertEquals("theirs", String(conflict.remote.blob!!))
        assertEquals("mine", String(conflict.local.blob!!))
        assertTrue(call<Unit> { store.resolveConflict("save1", ConflictResolution.KEEP_REMOTE, it) }.isSuccess)
        val after = read("save1").data!!
        assertEquals("theirs", String(after.blobContainer.blob!!))
        assertNull(after.conflict)
    }

    @Test
    fun onlineWriteAndQueuedRetryAreHandedToTheRequestLayer() {
        start("p-online", online = false)
        write("queued", "later")
        start("p-online", online = true)
        // Without the server the request layer fails: a network failure is answered as success and the write stays in flight.
        assertTrue(write("now", "sent").isSuccess)
        assertEquals(3, row("p-online", "now")!!.type)

        // The network is back (past the callback's throttle): the operation manager's callback sends the queued write.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        session.repository.client.networkCallback!!.onAvailable(manager.activeNetwork!!)
        val deadline = System.currentTimeMillis() + 20_000
        while (row("p-online", "queued")?.type != 3 && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertEquals(3, row("p-online", "queued")!!.type)
        assertEquals("bGF0ZXI=", row("p-online", "queued")!!.data)
    }

    @Test
    fun errorResults() {
        start("p-error", online = false)
        assertEquals(OperationStatus.ERROR_VALIDATION.errorCode, write("save1", null).error!!.code)
        user.userProfileManager.activateProfile("gone", ProfileSelectionMode.SELECTED)
        assertEquals(OperationStatus.ERROR_USER_PROFILE_NOT_SELECTED.errorCode, read("save1").error!!.code)
    }
}
