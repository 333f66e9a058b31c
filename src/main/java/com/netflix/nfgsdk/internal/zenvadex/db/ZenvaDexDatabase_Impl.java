package com.netflix.nfgsdk.internal.zenvadex.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import slotdb.ZenvaDexAutoMigration;
import slotdb.ZenvaDexDao;
import slotdb.ZenvaDexDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ZenvaDexDatabase_Impl extends ZenvaDexDatabase {
    public volatile ZenvaDexDao_Impl _zenvaDexDao;

    public static List getDropCallbacks(ZenvaDexDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(ZenvaDexDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List getCreateCallbacks(ZenvaDexDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(ZenvaDexDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    public static List getOpenCallbacks(ZenvaDexDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new ZenvaDexDatabaseOpenDelegate(this, 2), "", "")).build());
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
        hashMap.put(ZenvaDexDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ZenvaDexAutoMigration());
        return arrayList;
    }

    @Override // com.netflix.nfgsdk.internal.zenvadex.db.ZenvaDexDatabase
    public final ZenvaDexDao getZenvaDexDao() {
        ZenvaDexDao_Impl dao;
        if (this._zenvaDexDao != null) {
            return this._zenvaDexDao;
        }
        synchronized (this) {
            if (this._zenvaDexDao == null) {
                this._zenvaDexDao = new ZenvaDexDao_Impl(this);
            }
            dao = this._zenvaDexDao;
        }
        return dao;
    }
}
