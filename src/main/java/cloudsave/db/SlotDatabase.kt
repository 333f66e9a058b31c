package cloudsave.db

import android.content.Context
import androidx.room.Room
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import slotdb.CloudSaveAutoMigration
import slotdb.CloudSaveDao

/** A local and a remote version of one slot; either may be absent. */
data class ConflictData(val local: Slot?, val remote: Slot?) {
    val localSlot: Slot? get() = local
    val remoteSlot: Slot? get() = remote
    val slot: Slot? get() = local
}

object DatabaseQueries {
    /** States read as the local version when no conflict row (state 2) exists. */
    fun fallbackStates(): List<Int> = listOf(1, 3)
}

/**
 * The cloud-save slot store over `slot_table`. Each slot id holds at most one row per state:
 * 0 remote, 1 pending, 2 local side of a conflict, 3 write in flight.
 */
class SlotDatabase(context: Context, @Suppress("UNUSED_PARAMETER") cloudSaveCl: Any? = null) {
    private val dao: CloudSaveDao by lazy {
        Room.databaseBuilder(context, CloudSaveDatabase::class.java, "zenvadex_slots")
            .addMigrations(CloudSaveAutoMigration())
            .build()
            .getCloudSaveDao()
    }

    private suspend fun <T> io(block: CloudSaveDao.() -> T): T = withContext(Dispatchers.IO) { dao.block() }

    suspend fun findSlot(profileGuid: String, slotId: String, state: Int): Slot? =
        io { find(profileGuid, slotId, listOf(state)).firstOrNull() }

    suspend fun getSlot(profileGuid: String, slotId: String, state: Int): Slot? = findSlot(profileGuid, slotId, state)

    suspend fun querySlot(profileGuid: String, slotId: String, state: Int): Slot? = findSlot(profileGuid, slotId, state)

    suspend fun findSlotInStates(profileGuid: String, slotId: String, states: List<Int>): Slot? =
        io { find(profileGuid, slotId, states).firstOrNull() }

    /** The slot ids of a profile, each once, whatever their state. */
    suspend fun getSlotIds(profileGuid: String): List<String> =
        io { find(profileGuid, null, null).map { it.slotId }.distinct() }

    suspend fun loadSlotIds(profileGuid: String): List<String> = getSlotIds(profileGuid)

    suspend fun getSlotIds(state: Int, profileGuid: String): List<String> =
        io { find(profileGuid, null, listOf(state)).map { it.slotId }.distinct() }

    suspend fun queryLocalIds(state: Int, profileGuid: String): List<String> = getSlotIds(state, profileGuid)

    /** The server snapshot id of the remote version. */
    suspend fun findSnapshotId(profileGuid: String, slotId: String): String? = findSlot(profileGuid, slotId, 0)?.reqSnapshotId

    suspend fun getLatestSnapshotId(profileGuid: String, slotId: String): String? = findSnapshotId(profileGuid, slotId)

    /** The stored conflict (state 2) for a slot, if the request [uuid] left one. */
    suspend fun findConflict(profile: String, slotId: String, uuid: String?): Slot? =
        io { find(profile, slotId, listOf(2)).firstOrNull { uuid == null || it.revision == null || it.revision == uuid } }

    suspend fun findPendingRequest(profileGuid: String, slotId: String, uuid: String?): Slot? =
        io { find(profileGuid, slotId, null).firstOrNull { it.type != 0 && it.revision == uuid } }

    suspend fun insertSlot(slot: Slot) = io { upsert(slot) }

    suspend fun saveSlot(slot: Slot) = io { upsert(slot) }

    suspend fun upsertSlot(slot: Slot) = io { upsert(slot) }

    suspend fun deleteSlot(profileGuid: String, slotId: String) = io { delete(profileGuid, slotId, null) }

    /** Drops the local versions (pending, conflict, in flight), keeping the remote one. */
    suspend fun deleteLocalSlot(profileGuid: String, slotId: String) = io { delete(profileGuid, slotId, listOf(1, 2, 3)) }

    suspend fun resetSlot(profileGuid: String, slotId: String) = deleteLocalSlot(profileGuid, slotId)

    /** Drops the conflict row of a slot. */
    suspend fun clearFlags(profileGuid: String, slotId: String) = io { delete(profileGuid, slotId, listOf(2)) }

    /** Drops every version of a slot that was deleted. */
    suspend fun removeSlot(profileGuid: String, slotId: String) = deleteSlot(profileGuid, slotId)

    suspend fun deletePendingRequest(profileGuid: String, slotId: String, uuid: String?) =
        io { deleteRevision(profileGuid, slotId, uuid) }

    /** Marks the in-flight write of a slot as pending, to be sent again. */
    suspend fun markPendingSync(profileGuid: String, slotId: String, @Suppress("UNUSED_PARAMETER") key: String) =
        io { setType(profileGuid, slotId, 3, 1) }

    /** Marks the pending change of request [uuid] as the local side of a conflict. */
    suspend fun markSlot(profileGuid: String, slotId: String, uuid: String?) =
        io { find(profileGuid, slotId, listOf(1, 3)).filter { it.revision == uuid }.forEach { setType(profileGuid, slotId, it.type, 2) } }

    /** Drops the profile's remote tombstones: server rows that hold no data. */
    suspend fun deleteProfileSlots(profileGuid: String) =
        io { find(profileGuid, null, listOf(0)).filter { it.isDeleted() }.forEach { delete(profileGuid, it.slotId, listOf(0)) } }

    /** Drops the rows of every other profile (all rows when no profile is given). */
    suspend fun cleanUp(profileGuid: String?) = io { deleteOtherProfiles(profileGuid) }
}
