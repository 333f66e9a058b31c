package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * One row of `slot_table`: a version of a cloud-save slot. A slot id can hold one row per [type]:
 * 0 the server's copy, 1 a change waiting to be sent, 2 the device's side of a conflict, 3 a write
 * in flight. [revision] holds the request UUID of the change; [data] is the base64 blob (null for
 * a delete).
 */
data class Slot(
    var profileGuid: String,
    var slotId: String,
    var data: String?,
    var type: Int,
    var reqSnapshotId: String?,
    var revision: String?,
    var timestamp: String?,
) {
    // Other names the operations use for the same columns.
    var state: Int
        get() = type
        set(value) { type = value }
    var syncState: Int
        get() = type
        set(value) { type = value }
    val guid: String get() = profileGuid
    val ownerGuid: String get() = profileGuid
    val content: String? get() = data
    val uuid: String? get() = revision
    val requestUuid: String? get() = revision
    val requestId: String? get() = revision
    val snapshotId: String? get() = reqSnapshotId
    var updatedAt: String?
        get() = timestamp
        set(value) { timestamp = value }

    // The names the read operation gives them: its blob container takes (timestamp, data).
    val syncStatus: Int get() = type
    val version: String? get() = timestamp
    val base64Data: String? get() = timestamp
    val checksum: String? get() = data

    fun isEmpty(): Boolean = data == null

    /** A delete carries no data. */
    fun isDeleted(): Boolean = data == null

    fun isPendingDelete(): Boolean = type == 1 && data == null
}
