package cloudsave

import android.database.sqlite.SQLiteFullException
import app.cloudsave.OperationStatus
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import cloudsave.db.SlotDatabase

/** The cloud-save rules the operations rest on: conflict pairs, retry of unsent writes, error results. */
@RunWith(RobolectricTestRunner::class)
class CloudSaveClientTest {
    private val db = SlotDatabase(RuntimeEnvironment.getApplication())

    private fun slot(type: Int, data: String?, timestamp: String? = "2026-01-01T00:00:00Z", uuid: String? = null) =
        Slot("p1", "save1", data, type, null, uuid, timestamp)

    @Test
    fun conflictPairsTheDeviceVersionWithTheServerCopy() = runBlocking {
        db.insertSlot(slot(0, "cmVtb3Rl"))
        db.insertSlot(slot(1, "cGVuZGluZw==", timestamp = "1767225600000", uuid = "r1"))
        var pair = CloudSaveClient.fetchSlotTuple("p1", "save1", db)
        assertEquals("cGVuZGluZw==", pair.local?.data)
        assertEquals("2026-01-01T00:00:00Z", pair.local?.timestamp)
        assertEquals("cmVtb3Rl", pair.remote?.data)

        // The local side of a conflict wins over a pending change.
        db.insertSlot(slot(2, "Y29uZmxpY3Q="))
        pair = CloudSaveClient.fetchSlotTuple("p1", "save1", db)
        assertEquals("Y29uZmxpY3Q=", pair.local?.data)
        val conflict = CloudSaveClient.buildConflict(pair)
        assertEquals("remote", String(conflict.remote.blob!!))
        assertEquals("conflict", String(conflict.local.blob!!))

        // Another profile sees none of it.
        val other = CloudSaveClient.fetchSlotTuple("p2", "save1", db)
        assertNull(other.local)
        assertNull(other.remote)
    }

    @Test
    fun unsentWriteIsQueuedAgainAsPending() = runBlocking {
        db.insertSlot(slot(3, "aW5mbGlnaHQ=", uuid = "r2"))
        assertEquals(emptyList<String>(), db.getSlotIds(1, "p1"))
        db.markPendingSync("p1", "save1", "r2")
        assertEquals(listOf("save1"), db.getSlotIds(1, "p1"))
        assertEquals(1, CloudSaveClient.fetchSlotTuple("p1", "save1", db).local?.type)
    }

    @Test
    fun errorResults() {
        assertEquals(OperationStatus.ERROR_IO, CloudSaveClient.statusFromException(SQLiteFullException()))
        assertEquals(OperationStatus.ERROR_INTERNAL, CloudSaveClient.statusFromException(NumberFormatException()))
        assertEquals(OperationStatus.ERROR_NETWORK, CloudSaveClient.statusFromException(RuntimeException()))
        assertEquals(OperationStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH, CloudSaveClient.resolveStatus(OperationStatus.OK, null, "p1", "p2"))
        assertEquals(OperationStatus.ERROR_UNKNOWN, CloudSaveClient.resolveStatus(OperationStatus.OK, null, "p1", "p1"))
        assertEquals(OperationStatus.SLOT_CONFLICT, CloudSaveClient.resolveStatus(OperationStatus.SLOT_CONFLICT, "save1", "p1", "p1"))
    }
}
