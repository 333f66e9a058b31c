/*
 * Runs a Room query against the DAO's database and maps each row of the social player columns to a
 * SocialPlayerEntry, returning them in cursor order. Each call closes its own cursor, but the
 * bound query is released only in finalize, so call can run repeatedly while the object is
 * reachable.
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

class FinalizingPlayerListQuery implements Callable<List<SocialPlayerEntry>> {

    final SocialPlayerDao dao;

    final RoomSQLiteQuery query;

    public FinalizingPlayerListQuery(SocialPlayerDao socialPlayerDao, RoomSQLiteQuery roomSQLiteQuery) {
        dao = socialPlayerDao;
        query = roomSQLiteQuery;
    }

    @Override
    public List<SocialPlayerEntry> call() {
        ArrayList<SocialPlayerEntry> arrayList;
        // false asks Room not to copy the cursor into memory, and null passes no cancellation
        // signal.
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws if the result set lacks that column, so a schema mismatch fails
            // before any row is read.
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
            // Presized to the row count. moveToNext starts before the first row, so an empty
            // result returns an empty list.
            arrayList = new ArrayList<>(count);
            while (query.moveToNext()) {
                String profileGuid = query.getString(columnIndexOrThrow);
                String ucid = query.getString(columnIndexOrThrow2);
                // Handle, avatar URL and the three presence detail columns are nullable and
                // checked first. Profile GUID, UCID and social evidences are read without a null
                // check.
                String string = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                int i2 = query.getInt(columnIndexOrThrow5);
                ConnectionState relationship = SocialConverters.toConnectionState(i2);
                // An unmapped relationship code aborts the whole list with this exception; the
                // finally block still closes the cursor.
                if (relationship == null) {
                    throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                }
                int i4 = query.getInt(columnIndexOrThrow6);
                NotificationState notificationState = SocialConverters.toNotificationState(i4);
                // Presence text is converted by a static DAO helper that takes this DAO instance
                // as its first argument.
                PresenceStatus presenceStatus = SocialPlayerDao.toPresenceStatus(this.dao, query.getString(columnIndexOrThrow7));
                Long valueOf = query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8));
                String string3 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                Integer valueOf2 = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                String string4 = query.getString(columnIndexOrThrow11);
                // The social evidences column is stored as one string and expanded into a list by
                // the converter.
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
        // Releasing here ties the query's lifetime to garbage collection of this object rather
        // than to any call.
        this.query.release();
    }
}
