/*
 * Runs one prepared Room query against the social player table and maps its first row into a
 * SocialPlayerEntry, or returns null when the query yields no rows. The DAO supplies the database
 * handle, the type converters and the presence parser, so call() depends on that DAO being fully
 * set up. The query object is held for the life of this Callable and released only at
 * finalization, so call() can run more than once.
 */
package com.netflix.games.social.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.social.db.ConnectionState;
import socialdb.NotificationState;
import app.social.db.SocialPlayerDao;

import com.netflix.games.social.PresenceStatus;

import java.util.List;
import java.util.concurrent.Callable;

class PlayerEntryQuery implements Callable<SocialPlayerEntry> {
  /**
   * Source of the database handle, the converters and the presence parser used while mapping a
   * row.
   */
  final SocialPlayerDao database;

  final RoomSQLiteQuery query;

  public PlayerEntryQuery(SocialPlayerDao paramSocialPlayerDao,
      RoomSQLiteQuery paramRoomSQLiteQuery) {
    this.database = paramSocialPlayerDao;
    this.query = paramRoomSQLiteQuery;
  }

  @Override
  public SocialPlayerEntry call() {
    RoomDatabase roomDatabase = this.database.db;
    RoomSQLiteQuery roomSQLiteQuery = this.query;
    SocialPlayerEntry socialPlayerEntry = null;
    // No cursor copy and no cancellation signal are requested, so the cursor reads straight from
    // the database until it is closed below.
    Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
    try {
      // Each index is looked up by column name and throws if the result set lacks that column, so
      // a query selecting fewer columns fails here before any row is read.
      int profileGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_guid");
      int ucidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ucid");
      int handleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handle");
      int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
      int relationshipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationship");
      int notificationStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notification_state");
      int presenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence");
      int presenceTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_latest_timestamp");
      int presenceAppTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_title");
      int presenceAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_id");
      int socialEvidencesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "social_evidences");
      // Only the first row is mapped and any further rows are ignored; an empty result leaves the
      // entry null.
      if (cursor.moveToFirst()) {
        // These two columns are read without a null check because the table declares them NOT NULL
        // as its composite primary key.
        String profileGuid = cursor.getString(profileGuidIndex);
        String ucid = cursor.getString(ucidIndex);
        String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
        int relationship = cursor.getInt(relationshipIndex);
        // The stored integer must map to a known state; when the converter returns null the entry
        // cannot be built.
        ConnectionState connectionState = this.database.converters.toConnectionState(relationship);
        if (connectionState == null) {
          throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
        }
        int notification = cursor.getInt(notificationStateIndex);
        // Unlike the relationship, the notification state is passed on without a null check.
        NotificationState notificationState = this.database.converters.toNotificationState(notification);
        PresenceStatus presenceStatus = SocialPlayerDao.parsePresence(this.database, cursor.getString(presenceIndex));
        // Nullable INTEGER columns are boxed so that SQL NULL stays null and distinct from a
        // stored 0.
        Long presenceTimestamp = cursor.isNull(presenceTimestampIndex) ? null : Long.valueOf(cursor.getLong(presenceTimestampIndex));
        String presenceAppTitle = cursor.isNull(presenceAppTitleIndex) ? null : cursor.getString(presenceAppTitleIndex);
        Integer presenceAppId = cursor.isNull(presenceAppIdIndex) ? null : Integer.valueOf(cursor.getInt(presenceAppIdIndex));
        String evidences = cursor.getString(socialEvidencesIndex);
        List list = this.database.converters.toEvidenceList(evidences);
        socialPlayerEntry = new SocialPlayerEntry(profileGuid, ucid, handle, avatarUrl, connectionState,
            notificationState, presenceStatus, presenceTimestamp, presenceAppTitle, presenceAppId, list);
      }
    } finally {
      // Closing in finally releases the cursor even when a column lookup or a conversion throws.
      cursor.close();
    }
    return socialPlayerEntry;
  }

  @Override
  public void finalize() {
    // Returns the query to Room only when this object is collected, since call() never releases
    // it.
    this.query.release();
  }
}
