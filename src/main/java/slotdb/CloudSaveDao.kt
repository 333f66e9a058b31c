package slotdb

import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/** Reads and writes of `slot_table`; a null [type] or [slotId] matches every value. */
interface CloudSaveDao {
    fun find(profileGuid: String, slotId: String?, types: List<Int>?): List<Slot>
    fun upsert(slot: Slot)
    fun delete(profileGuid: String, slotId: String?, types: List<Int>?): Int
    fun deleteOtherProfiles(profileGuid: String?): Int
    fun deleteRevision(profileGuid: String, slotId: String, revision: String?): Int
    fun setType(profileGuid: String, slotId: String, fromType: Int, toType: Int): Int
}
