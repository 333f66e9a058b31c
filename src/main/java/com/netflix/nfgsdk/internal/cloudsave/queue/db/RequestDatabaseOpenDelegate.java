/*
 * Supplies the Room open-helper hooks for the request queue database, which has the single table
 * request_table. Room calls createAllTables on a new file and onValidateSchema to compare the
 * stored table with the expected shape. It calls onPreMigrate and onPostMigrate around migrations
 * and onOpen once the connection is ready. onOpen, onCreate and dropAllTables pass the event on to
 * the callbacks registered on RequestDatabase_Impl.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class RequestDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    final RequestDatabase_Impl impl;

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    /**
     * The int is the schema version handed to Room; RequestDatabase_Impl passes 1.
     */
    public RequestDatabaseOpenDelegate(RequestDatabase_Impl requestDatabase_Impl, int i) {
        super(i);
        this.impl = requestDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The handle is stored before the invalidation tracker starts and before any callback
        // runs, so both already see the open database.
        RequestDatabase_Impl.setDatabase(this.impl, supportSQLiteDatabase);
        RequestDatabase_Impl.initInvalidationTracker(this.impl, supportSQLiteDatabase);
        List callbacks = RequestDatabase_Impl.getOpenCallbacks(this.impl);
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Rows are keyed by the triple profile_guid, slot_id, request_uuid, so one request id may
        // repeat under another profile or slot. content is the only nullable column.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `request_table` (`sequential_id` INTEGER NOT NULL, `profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `content` TEXT, `local_system_time_ms` INTEGER NOT NULL, `request_uuid` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`profile_guid`, `slot_id`, `request_uuid`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single master row records the schema identity hash, which Room compares on later
        // opens to tell whether the file's schema matches this code.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2f345a1a8e94ee0561c858174baf01c')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `request_table`");
        // Registered callbacks learn of the drop through onDestructiveMigration.
        List callbacks = RequestDatabase_Impl.getDropCallbacks(this.impl);
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        List callbacks = RequestDatabase_Impl.getCreateCallbacks(this.impl);
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Removes Room's full-text sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        HashMap hashMap = new HashMap(7);
        // The Column arguments are name, SQL type, not-null flag, position in the primary key (0
        // when not part of it) and default value. profile_guid, slot_id and request_uuid take
        // positions 1 to 3, matching the key order in createAllTables.
        hashMap.put("sequential_id", new TableInfo.Column("sequential_id", "INTEGER", true, 0, null, 1));
        hashMap.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 1, null, 1));
        hashMap.put("slot_id", new TableInfo.Column("slot_id", "TEXT", true, 2, null, 1));
        hashMap.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        hashMap.put("local_system_time_ms", new TableInfo.Column("local_system_time_ms", "INTEGER", true, 0, null, 1));
        hashMap.put("request_uuid", new TableInfo.Column("request_uuid", "TEXT", true, 3, null, 1));
        hashMap.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        // Both sets are empty because the expected table declares no foreign keys and no indices.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("request_table", hashMap, hashSet, hashSet2);
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "request_table");
        // Any difference, such as a missing column or a different key order, fails validation, and
        // the message shows both the expected and the found table.
        if (tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "request_table(com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
    }
}
