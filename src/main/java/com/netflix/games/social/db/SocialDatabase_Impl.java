/*
 * Room database implementation backing one table, social_player_table. It builds the SQLite open
 * helper for schema version 1, tracks changes to that table, wipes it on request and lazily
 * creates one shared SocialPlayerDao. Static helpers let outside code set the database handle,
 * initialise invalidation tracking and reach the callback list.
 */
package com.netflix.games.social.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.social.db.SocialDatabase2;
import app.social.db.SocialPlayerDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SocialDatabase_Impl extends SocialDatabase {

    public volatile SocialPlayerDao playerDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 and the two strings are handed to RoomOpenHelper as the schema version and
        // identity hashes Room checks when the database opens.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new SocialDatabaseOpenHelper(this, 1), "efc7ca41cc6948e7f656ae8f2fff16b2", "bd8b26383b312ea8bf290327aab0dbbe");
        // The configuration reuses the context and file name from the Room configuration, with the
        // Room open helper as its callback.
        SupportSQLiteOpenHelper.Configuration configuration2 = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(roomOpenHelper).build();
        SupportSQLiteOpenHelper create = configuration.sqliteOpenHelperFactory.create(configuration2);
        return create;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or views are declared; only social_player_table
        // is watched for invalidation.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "social_player_table");
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase supportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            supportSQLiteDatabase.execSQL("DELETE FROM `social_player_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint runs. VACUUM runs only when no
            // outer transaction remains, since SQLite rejects VACUUM inside a transaction.
            supportSQLiteDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!supportSQLiteDatabase.inTransaction()) {
                supportSQLiteDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        List emptyList = Collections.emptyList();
        // Registers SocialDatabase2 with an empty list of required type converters.
        hashMap.put(SocialDatabase2.class, emptyList);
        return hashMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required.
        HashSet hashSet = new HashSet();
        return hashSet;
    }

    @Override
    public final List getAutoMigrations(Map specs) {
        // No auto-migrations are declared.
        ArrayList arrayList = new ArrayList();
        return arrayList;
    }

    public static void setDatabase(SocialDatabase_Impl socialDatabase_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        SupportSQLiteDatabase mDatabase = supportSQLiteDatabase;
        // Stores the handle in the base class's database field.
        socialDatabase_Impl.mDatabase = mDatabase;
    }

    public static void initInvalidationTracker(SocialDatabase_Impl socialDatabase_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        SupportSQLiteDatabase supportSQLiteDatabase2 = supportSQLiteDatabase;
        socialDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase2);
    }

    public static List getCallbacksList(SocialDatabase_Impl socialDatabase_Impl) {
        // These three accessors each return the same mCallbacks list.
        return socialDatabase_Impl.mCallbacks;
    }

    public static List getCallbacksView(SocialDatabase_Impl socialDatabase_Impl) {
        return socialDatabase_Impl.mCallbacks;
    }

    public static List getCallbacks(SocialDatabase_Impl socialDatabase_Impl) {
        return socialDatabase_Impl.mCallbacks;
    }

    @Override
    public final SocialPlayerDao socialPlayerDao() {
        SocialPlayerDao socialDatabase2;
        // Double-checked locking: the volatile field is read without the lock on the fast path.
        // The second check under the lock makes racing threads share one DAO instead of each
        // creating their own.
        if (this.playerDao != null) {
            socialDatabase2 = this.playerDao;
            return socialDatabase2;
        }
        synchronized (this) {
            if (this.playerDao == null) {
                SocialPlayerDao socialPlayerDao = new SocialPlayerDao(this);
                this.playerDao = socialPlayerDao;
            }
            socialDatabase2 = this.playerDao;
            return socialDatabase2;
        }
    }
}
