package com.netflix.games.progression.achievements.db;

import achievements.data.AchievementDao;
import achievements.data.AchievementDatabase3;
import achievements.data.Migration1To2;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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

/** Room's code for AchievementDatabase: one table of stored achievements, version 2. */
public final class AchievementDatabase_Impl extends AchievementDatabase {
    static final String TABLE = "achievements";
    private volatile AchievementDatabase3 _achievementDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`profile_guid` TEXT NOT NULL, `achievement_id` TEXT NOT NULL, "
                        + "`title` TEXT, `description` TEXT, `image_url` TEXT, `locked_image_url` TEXT, `locked_description` TEXT, "
                        + "`unlocked_at` INTEGER, `override_unlocked` INTEGER, `server_modified_at` INTEGER, `category` INTEGER NOT NULL, "
                        + "`label` TEXT, `local_timestamp` INTEGER NOT NULL, `state` INTEGER NOT NULL, `progress` INTEGER NOT NULL, "
                        + "`total` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL DEFAULT 0, "
                        + "`status` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`profile_guid`, `achievement_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `" + TABLE + "`");
                runCallbacks(db, 0);
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                runCallbacks(db, 1);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                runCallbacks(db, 2);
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
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(new RoomOpenHelper(config, delegate, "", "")).build());
    }

    private void runCallbacks(SupportSQLiteDatabase db, int kind) {
        if (mCallbacks == null) {
            return;
        }
        for (RoomDatabase.Callback cb : mCallbacks) {
            if (kind == 0) {
                cb.onDestructiveMigration(db);
            } else if (kind == 1) {
                cb.onCreate(db);
            } else {
                cb.onOpen(db);
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLE);
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `" + TABLE + "`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap();
        map.put(AchievementDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final List getAutoMigrations(Map specs) {
        List list = new ArrayList();
        list.add(new Migration1To2());
        return list;
    }

    @Override
    public AchievementDao achievementDao() {
        if (_achievementDao == null) {
            synchronized (this) {
                if (_achievementDao == null) {
                    _achievementDao = new AchievementDatabase3(this);
                }
            }
        }
        return _achievementDao;
    }
}
