package com.netflix.nfgsdk.internal.cloudsave.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/** Creates and opens `slot_table` for CloudSaveDatabase_Impl. */
class CloudSaveDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    final CloudSaveDatabase_Impl impl;

    public CloudSaveDatabaseOpenDelegate(CloudSaveDatabase_Impl impl, int version) {
        super(version);
        this.impl = impl;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `slot_table` (`profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `data` TEXT, `type` INTEGER NOT NULL, `req_snapshot_id` TEXT, `revision` TEXT, `timestamp` TEXT, PRIMARY KEY(`profile_guid`, `slot_id`, `type`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `slot_table`");
        runCallbacks(CloudSaveDatabase_Impl.getDropCallbacks(impl), db, 0);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        runCallbacks(CloudSaveDatabase_Impl.getCreateCallbacks(impl), db, 1);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        CloudSaveDatabase_Impl.setDatabase(impl, db);
        CloudSaveDatabase_Impl.initInvalidationTracker(impl, db);
        runCallbacks(CloudSaveDatabase_Impl.getOpenCallbacks(impl), db, 2);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    private static void runCallbacks(List callbacks, SupportSQLiteDatabase db, int kind) {
        if (callbacks == null) {
            return;
        }
        for (Object callback : callbacks) {
            RoomDatabase.Callback cb = (RoomDatabase.Callback) callback;
            if (kind == 0) {
                cb.onDestructiveMigration(db);
            } else if (kind == 1) {
                cb.onCreate(db);
            } else {
                cb.onOpen(db);
            }
        }
    }
}
