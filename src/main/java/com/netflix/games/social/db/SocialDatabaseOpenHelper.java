/*
 * Gives Room the schema of the social player table: creating it, dropping it, checking an existing
 * file against the expected column layout, and passing lifecycle events to the callbacks
 * registered on the owning database. Room's open helper calls these methods, and onOpen is where
 * the owning database receives its live connection and starts its invalidation tracker. The CREATE
 * statement and the column list in onValidateSchema describe the same table and must agree, or
 * validation reports a mismatch.
 */
package com.netflix.games.social.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class SocialDatabaseOpenHelper extends RoomOpenHelper.Delegate {
  final SocialDatabase_Impl database;
  
  /**
   * startVersion is handed to Room as the schema version this delegate describes.
   */
  public SocialDatabaseOpenHelper(SocialDatabase_Impl database_Impl, int startVersion) {
    super(startVersion);
    this.database = database_Impl;
  }
  
  public void createAllTables(SupportSQLiteDatabase _db) {
    // The primary key spans profile_guid and ucid, so one profile can appear once per ucid and
    // SQLite rejects a duplicate pair.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `social_player_table` (`profile_guid` TEXT NOT NULL, `ucid` TEXT NOT NULL, `handle` TEXT, `avatar_url` TEXT, `relationship` INTEGER NOT NULL, `notification_state` INTEGER NOT NULL, `presence` TEXT NOT NULL, `presence_latest_timestamp` INTEGER, `presence_app_title` TEXT, `presence_app_id` INTEGER, `social_evidences` TEXT NOT NULL, PRIMARY KEY(`profile_guid`, `ucid`))");
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Room keeps this identity hash in a single fixed row and compares it on open to detect a
    // schema that does not match; REPLACE keeps one row however often creation runs.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'efc7ca41cc6948e7f656ae8f2fff16b2')");
  }
  
  public void dropAllTables(SupportSQLiteDatabase _db) {
    _db.execSQL("DROP TABLE IF EXISTS `social_player_table`");
    // Registered callbacks learn of the destructive migration after the table is gone; a null list
    // skips notification.
    List<RoomDatabase.Callback> list = SocialDatabase_Impl.getCallbacks(this.database);
    if (list != null) {
      Iterator<RoomDatabase.Callback> iterator = list.iterator();
      while (iterator.hasNext())
        iterator.next().onDestructiveMigration(_db); 
    } 
  }
  
  public void onCreate(SupportSQLiteDatabase _db) {
    List<RoomDatabase.Callback> list = SocialDatabase_Impl.getCallbacksList(this.database);
    if (list != null) {
      Iterator<RoomDatabase.Callback> iterator = list.iterator();
      while (iterator.hasNext())
        iterator.next().onCreate(_db); 
    } 
  }
  
  public void onOpen(SupportSQLiteDatabase _db) {
    // The connection is attached and the invalidation tracker set up before user callbacks run, so
    // a callback that queries or observes through the database finds it ready.
    SocialDatabase_Impl.setDatabase(this.database, _db);
    SocialDatabase_Impl.initInvalidationTracker(this.database, _db);
    List<RoomDatabase.Callback> list = SocialDatabase_Impl.getCallbacksView(this.database);
    if (list != null) {
      Iterator<RoomDatabase.Callback> iterator = list.iterator();
      while (iterator.hasNext())
        iterator.next().onOpen(_db); 
    } 
  }
  
  public void onPostMigrate(SupportSQLiteDatabase _db) {}
  
  /**
   * Room's full-text-search sync triggers are dropped before migrating; nothing is needed after
   * migration, so onPostMigrate is empty.
   */
  public void onPreMigrate(SupportSQLiteDatabase _db) { DBUtil.dropFtsSyncTriggers(_db); }
  
  public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
    HashMap<String, TableInfo.Column> hashMap = new HashMap<>(11);
    // Arguments are name, SQL type, not-null flag, position in the primary key (1 and 2 for the
    // composite key, 0 otherwise), default value and created-from marker; each must match what
    // SQLite reports for the file.
    hashMap.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 1, null, 1));
    hashMap.put("ucid", new TableInfo.Column("ucid", "TEXT", true, 2, null, 1));
    hashMap.put("handle", new TableInfo.Column("handle", "TEXT", false, 0, null, 1));
    hashMap.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, 1));
    hashMap.put("relationship", new TableInfo.Column("relationship", "INTEGER", true, 0, null, 1));
    hashMap.put("notification_state", new TableInfo.Column("notification_state", "INTEGER", true, 0, null, 1));
    hashMap.put("presence", new TableInfo.Column("presence", "TEXT", true, 0, null, 1));
    hashMap.put("presence_latest_timestamp", new TableInfo.Column("presence_latest_timestamp", "INTEGER", false, 0, null, 1));
    hashMap.put("presence_app_title", new TableInfo.Column("presence_app_title", "TEXT", false, 0, null, 1));
    hashMap.put("presence_app_id", new TableInfo.Column("presence_app_id", "INTEGER", false, 0, null, 1));
    hashMap.put("social_evidences", new TableInfo.Column("social_evidences", "TEXT", true, 0, null, 1));
    // Neither foreign keys nor indexes are expected on this table.
    HashSet<TableInfo.ForeignKey> hashSet = new HashSet(0);
    HashSet<TableInfo.Index> index = new HashSet(0);
    TableInfo tableInfo = new TableInfo("social_player_table", hashMap, hashSet, index);
    TableInfo tableInfo1 = TableInfo.read(_db, "social_player_table");
    // On a mismatch the message prints both layouts, so a handle column marked NOT NULL in the
    // file would show up under Found but not under Expected; Room treats a false result as failed
    // validation.
    return !tableInfo.equals(tableInfo1) ? new RoomOpenHelper.ValidationResult(false, "social_player_table(com.netflix.games.social.db.SocialPlayerEntry).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo1) : new RoomOpenHelper.ValidationResult(true, null);
  }
}
