package com.netflix.nfgsdk.internal.cloudsave.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import slotdb.CloudSaveAutoMigration;
import slotdb.CloudSaveDao;
import slotdb.CloudSaveDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CloudSaveDatabase_Impl extends CloudSaveDatabase {
    public volatile CloudSaveDao_Impl _cloudSaveDao;

    public static List getDropCallbacks(CloudSaveDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(CloudSaveDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List getCreateCallbacks(CloudSaveDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(CloudSaveDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    public static List getOpenCallbacks(CloudSaveDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new CloudSaveDatabaseOpenDelegate(this, 2), "", "")).build());
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "slot_table");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            writableDatabase.execSQL("DELETE FROM `slot_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(CloudSaveDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new CloudSaveAutoMigration());
        return arrayList;
    }

    @Override // com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase
    public final CloudSaveDao getCloudSaveDao() {
        CloudSaveDao_Impl dao;
        if (this._cloudSaveDao != null) {
            return this._cloudSaveDao;
        }
        synchronized (this) {
            if (this._cloudSaveDao == null) {
                this._cloudSaveDao = new CloudSaveDao_Impl(this);
            }
            dao = this._cloudSaveDao;
        }
        return dao;
    }
}
