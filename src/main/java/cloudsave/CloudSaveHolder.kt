package cloudsave

import cloudsave.db.SlotDatabase

/** The slot clean-up under the names the session's init listener calls it by. */
object CloudSaveHolder {
    val client: CloudSaveHolder get() = this

    /** Deletes [profile]'s slots (none when null) and cleans up what no profile holds. */
    suspend fun deleteSlots(profile: String?, config: SlotDatabase) = CloudSaveClient.deleteSlots(profile, config)
}
