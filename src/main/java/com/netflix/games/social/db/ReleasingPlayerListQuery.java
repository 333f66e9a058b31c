/*
 * Reads every row of a Room query into SocialPlayerEntry objects in one pass, in cursor order. It
 * then frees both the cursor and the query in a finally block. After the first call the query is
 * released whether the read succeeded or threw.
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

class ReleasingPlayerListQuery implements Callable<List<SocialPlayerEntry>> {

    final SocialPlayerDao dao;

    final RoomSQLiteQuery query;

    public ReleasingPlayerListQuery(SocialPlayerDao socialPlayerDao, RoomSQLiteQuery roomSQLiteQuery) {
        dao = socialPlayerDao;
        query = roomSQLiteQuery;
    }

    @Override
    public List<SocialPlayerEntry> call() {
        ArrayList<SocialPlayerEntry> arrayList2;
        // The cursor is not copied into memory, and no cancellation signal is passed.
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each name lookup throws if the column is absent, so column mismatches surface before
            // any entry is built.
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
            // Capacity comes from the row count. An empty result yields an empty list.
            arrayList2 = new ArrayList<>(count);
            while (query.moveToNext()) {
                String profileGuid = query.getString(columnIndexOrThrow);
                String ucid = query.getString(columnIndexOrThrow2);
                // Handle and avatar URL may be NULL and become null. Profile GUID and UCID above
                // are read directly.
                String string = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                int i2 = query.getInt(columnIndexOrThrow5);
                // A relationship code with no mapping throws; the cursor is still closed and the
                // query released by the finally block.
                ConnectionState relationship = SocialConverters.toConnectionState(i2);
                if (relationship == null) {
                    throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                }
                int i4 = query.getInt(columnIndexOrThrow6);
                // Notification state and presence are converted without a null check on the
                // result.
                NotificationState notificationState = SocialConverters.toNotificationState(i4);
                PresenceStatus presenceStatus = SocialPlayerDao.toPresenceStatus(this.dao, query.getString(columnIndexOrThrow7));
                // Timestamp, app title and app id columns map SQL NULL to Java null instead of
                // default values.
                Long valueOf = query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8));
                String string3 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                Integer valueOf2 = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                String string4 = query.getString(columnIndexOrThrow11);
                // The social evidences text is converted into a list for the entry.
                List socialEvidences = SocialConverters.toSocialEvidences(string4);
                SocialPlayerEntry socialPlayerEntry = new SocialPlayerEntry(profileGuid, ucid, string, string2, relationship, notificationState, presenceStatus, valueOf, string3, valueOf2, socialEvidences);
                arrayList2.add(socialPlayerEntry);
            }
            return arrayList2;
        } finally {
            query.close();
            // Releasing after close means this callable cannot be run a second time with the same
            // query.
            this.query.release();
        }
    }
}
