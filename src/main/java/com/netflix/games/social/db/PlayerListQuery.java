/*
 * Maps every row of a Room query's result to a SocialPlayerEntry and returns the list. Each call
 * opens and closes its own cursor, while the RoomSQLiteQuery stays bound until finalize releases
 * it. Repeated calls therefore reuse the same statement and arguments.
 */
package com.netflix.games.social.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.social.db.ConnectionState;
import socialdb.NotificationState;
import app.social.db.SocialConverters;
import app.social.db.SocialPlayerDao;

import com.netflix.games.social.PresenceStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class PlayerListQuery implements Callable<List<SocialPlayerEntry>> {

    final SocialPlayerDao dao;

    final RoomSQLiteQuery query;

    public PlayerListQuery(SocialPlayerDao socialPlayerDao, RoomSQLiteQuery roomSQLiteQuery) {
        dao = socialPlayerDao;
        query = roomSQLiteQuery;
    }

    @Override
    public List<SocialPlayerEntry> call() {
        ArrayList<SocialPlayerEntry> arrayList;
        // Opens the cursor without copying it into memory and with no cancellation signal.
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Column positions are resolved once by name before the loop. Any missing column
            // throws here, before rows are read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "profile_guid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ucid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "handle");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "avatar_url");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "relationship");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "notification_state");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "presence");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "presence_latest_timestamp");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_title");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_id");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "social_evidences");
            int count = query.getCount();
            // moveToNext begins before the first row; with zero rows the loop never runs and the
            // presized empty list is returned.
            arrayList = new ArrayList<>(count);
            while (query.moveToNext()) {
                String profileGuid = query.getString(columnIndexOrThrow);
                String ucid = query.getString(columnIndexOrThrow2);
                String string = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                // Relationship is stored as an int code; a code the converter maps to null stops
                // the read with an IllegalStateException.
                int i2 = query.getInt(columnIndexOrThrow5);
                ConnectionState relationship = SocialConverters.toConnectionState(i2);
                if (relationship == null) {
                    throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                }
                // The notification state from the converter is passed through as is, with no null
                // check.
                int i4 = query.getInt(columnIndexOrThrow6);
                NotificationState notificationState = SocialConverters.toNotificationState(i4);
                PresenceStatus presenceStatus = SocialPlayerDao.toPresenceStatus(this.dao, query.getString(columnIndexOrThrow7));
                // Nullable numeric columns are boxed so SQL NULL becomes a Java null rather than
                // 0. The app id below is handled the same way.
                Long valueOf = query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8));
                String string3 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                Integer valueOf2 = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                // The stored evidences string is turned into a list by the converter and passed as
                // the last constructor argument.
                String string4 = query.getString(columnIndexOrThrow11);
                List socialEvidences = SocialConverters.toSocialEvidences(string4);
                SocialPlayerEntry socialPlayerEntry = new SocialPlayerEntry(profileGuid, ucid, string, string2, relationship, notificationState, presenceStatus, valueOf, string3, valueOf2, socialEvidences);
                arrayList.add(socialPlayerEntry);
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public void finalize() {
        // The query is returned to Room only here, not after call.
        this.query.release();
    }
}
