/*
 * Room's concrete database for the request queue. createOpenHelper wires in
 * RequestDatabaseOpenDelegate at version 1, and that delegate calls back through the static
 * accessors here to store the open connection and read the registered callbacks. getRequestDao
 * hands out a single lazily created RequestDao2, and clearAllTables empties request_table.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.requestqueue.RequestDao;
import app.requestqueue.RequestDao2;

public final class RequestDatabase_Impl extends RequestDatabase {
    /**
     * Volatile, so the unlocked read in getRequestDao sees a fully constructed DAO.
     */
    public volatile RequestDao2 _requestDao;

    /**
     * The drop, create and open accessors all return the same mCallbacks list.
     */
    public static List getDropCallbacks(RequestDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(RequestDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List getCreateCallbacks(RequestDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(RequestDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    public static List getOpenCallbacks(RequestDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Only request_table is observed, with no shadow-table or view mappings.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "request_table");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws if called on the main thread, because the delete, checkpoint and vacuum all block
        // on disk I/O.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            writableDatabase.execSQL("DELETE FROM `request_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // After the transaction ends, the write-ahead log is checkpointed, so freed pages
            // reach the main file before VACUUM compacts it.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction, so this step is skipped while a
            // caller's outer transaction is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Builds the helper from the configuration's factory, context and name. RoomOpenHelper
        // drives the delegate's create, validate and migrate hooks.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RequestDatabaseOpenDelegate(this, 1), "", "")).build());
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // RequestDao needs no type converters.
        hashMap.put(RequestDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override // com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestDatabase
    public final RequestDao getRequestDao() {
        RequestDao2 requestDao2;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock keeps two threads from each creating one.
        if (this._requestDao != null) {
            return this._requestDao;
        }
        synchronized (this) {
            if (this._requestDao == null) {
                this._requestDao = new RequestDao2(this);
            }
            requestDao2 = this._requestDao;
        }
        return requestDao2;
    }
}
