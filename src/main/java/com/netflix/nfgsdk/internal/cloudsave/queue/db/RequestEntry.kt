package com.netflix.nfgsdk.internal.cloudsave.queue.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/** One queued request: a row of `request_table`, keyed by profile, slot and request id. */
@Entity(tableName = "request_table", primaryKeys = ["profile_guid", "slot_id", "request_uuid"])
class RequestEntry(
    @JvmField @ColumnInfo(name = "sequential_id") var a: Long,
    @JvmField @ColumnInfo(name = "profile_guid") var b: String,
    @JvmField @ColumnInfo(name = "slot_id") var c: String,
    @JvmField @ColumnInfo(name = "content") var d: String?,
    @JvmField @ColumnInfo(name = "local_system_time_ms") var e: Long,
    @JvmField @ColumnInfo(name = "request_uuid") var f: String,
    @JvmField @ColumnInfo(name = "type") var g: Int,
)
