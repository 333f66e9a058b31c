package slotdb

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/** Runs [CloudSaveDao] against the Room database, with every value bound as a parameter. */
class CloudSaveDao_Impl(private val db: RoomDatabase) : CloudSaveDao {

    private fun where(profileGuid: String, slotId: String?, types: List<Int>?, args: MutableList<Any?>): String {
        val sql = StringBuilder(" WHERE `profile_guid` = ?")
        args.add(profileGuid)
        if (slotId != null) {
            sql.append(" AND `slot_id` = ?")
            args.add(slotId)
        }
        if (types != null) {
            sql.append(" AND `type` IN (").append(types.joinToString(",") { "?" }).append(")")
            args.addAll(types)
        }
        return sql.toString()
    }

    private fun write(sql: String, args: List<Any?>): Int {
        val statement = db.compileStatement(sql)
        args.forEachIndexed { i, arg ->
            when (arg) {
                null -> statement.bindNull(i + 1)
                is Int -> statement.bindLong(i + 1, arg.toLong())
                else -> statement.bindString(i + 1, arg.toString())
            }
        }
        db.beginTransaction()
        try {
            val count = statement.executeUpdateDelete()
            db.setTransactionSuccessful()
            return count
        } finally {
            db.endTransaction()
            statement.close()
        }
    }

    override fun find(profileGuid: String, slotId: String?, types: List<Int>?): List<Slot> {
        val args = mutableListOf<Any?>()
        val sql = "SELECT * FROM `slot_table`" + where(profileGuid, slotId, types, args) + " ORDER BY `type`"
        val cursor: Cursor = db.query(SimpleSQLiteQuery(sql, args.toTypedArray()))
        cursor.use {
            val slots = ArrayList<Slot>(it.count)
            while (it.moveToNext()) {
                slots.add(
                    Slot(
                        it.getString(it.getColumnIndexOrThrow("profile_guid")),
                        it.getString(it.getColumnIndexOrThrow("slot_id")),
                        it.stringOrNull("data"),
                        it.getInt(it.getColumnIndexOrThrow("type")),
                        it.stringOrNull("req_snapshot_id"),
                        it.stringOrNull("revision"),
                        it.stringOrNull("timestamp"),
                    )
                )
            }
            return slots
        }
    }

    private fun Cursor.stringOrNull(column: String): String? {
        val index = getColumnIndexOrThrow(column)
        return if (isNull(index)) null else getString(index)
    }

    override fun upsert(slot: Slot) {
        write(
            "INSERT OR REPLACE INTO `slot_table` (`profile_guid`,`slot_id`,`data`,`type`,`req_snapshot_id`,`revision`,`timestamp`) VALUES (?,?,?,?,?,?,?)",
            listOf(slot.profileGuid, slot.slotId, slot.data, slot.type, slot.reqSnapshotId, slot.revision, slot.timestamp)
        )
    }

    override fun delete(profileGuid: String, slotId: String?, types: List<Int>?): Int {
        val args = mutableListOf<Any?>()
        return write("DELETE FROM `slot_table`" + where(profileGuid, slotId, types, args), args)
    }

    override fun deleteOtherProfiles(profileGuid: String?): Int =
        if (profileGuid == null) write("DELETE FROM `slot_table`", emptyList())
        else write("DELETE FROM `slot_table` WHERE `profile_guid` <> ?", listOf(profileGuid))

    override fun deleteRevision(profileGuid: String, slotId: String, revision: String?): Int =
        write(
            "DELETE FROM `slot_table` WHERE `profile_guid` = ? AND `slot_id` = ? AND `revision` IS ?",
            listOf(profileGuid, slotId, revision)
        )

    override fun setType(profileGuid: String, slotId: String, fromType: Int, toType: Int): Int =
        write(
            "UPDATE OR REPLACE `slot_table` SET `type` = ? WHERE `profile_guid` = ? AND `slot_id` = ? AND `type` = ?",
            listOf(toType, profileGuid, slotId, fromType)
        )
}
