package slotdb

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Version 1 of `slot_table` had no snapshot id; version 2 adds it. */
class CloudSaveAutoMigration : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `slot_table` ADD COLUMN `req_snapshot_id` TEXT")
    }
}
