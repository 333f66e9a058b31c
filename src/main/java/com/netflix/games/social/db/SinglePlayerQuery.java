/*
 * Reads at most one social player row from a Room query into a SocialPlayerEntry, returning null
 * when the result is empty. The cursor is closed and the query released after the read. The class
 * also carries a static decoder that builds a cached 32767-entry key table and XORs each input
 * character with the key at its index.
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

import java.util.List;
import java.util.concurrent.Callable;

class SinglePlayerQuery implements Callable<SocialPlayerEntry> {
    public static char[] decodeTable;

    // Decodes an obfuscated string by XOR-ing it with a generated key table.
    public static String decode(String s) {
        char[] keyValue;
        // The table is built once and cached. Entries stay in 0..62 because of the mod 63, e.g.
        // j=0 gives (3 + 3 + 64) % 63 = 7. Two threads racing here would build the same table.
        if (decodeTable == null) {
            keyValue = new char[Short.MAX_VALUE];
            int seed = 3;
            for (int j = 0; j < Short.MAX_VALUE; j++) {
                seed = (seed + (seed ^ j) + 64) % 63;
                keyValue[j] = (char)seed;
            }
            decodeTable = keyValue;
        }
        keyValue = decodeTable;
        char[] chars = new char[s.length()];
        char[] input = s.toCharArray();
        // chars starts zeroed, so each result char equals input XOR key. An input longer than
        // 32767 chars indexes past the table and throws.
        for (int i2 = 0; i2 < s.length(); i2++) {
            chars[i2] = (char)(chars[i2] + (input[i2] ^ keyValue[i2]));
        }
        return new String(chars);
    }

    final SocialPlayerDao dao;

    final RoomSQLiteQuery query;

    public SinglePlayerQuery(SocialPlayerDao socialPlayerDao, RoomSQLiteQuery roomSQLiteQuery) {
        dao = socialPlayerDao;
        query = roomSQLiteQuery;
    }

    @Override
    public SocialPlayerEntry call() {
        // Opens the cursor with no in-memory copy and no cancellation signal.
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each column position is resolved by name and throws if that column is missing.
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
            // Only the first row is mapped; any further rows are ignored, and no rows leaves the
            // result null.
            boolean zMoveToFirst = query.moveToFirst();
            SocialPlayerEntry socialPlayerEntry = null;
            if (zMoveToFirst) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                // Handle, avatar URL, timestamp, app title and app id are null-checked. Profile
                // GUID, UCID and evidences are not.
                String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                int i = query.getInt(columnIndexOrThrow5);
                ConnectionState connectionState = SocialConverters.toConnectionState(i);

                // An unmapped relationship code throws instead of returning a partial entry; the
                // finally block still closes and releases.
                if (connectionState == null) {
                    throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                }
                int i2 = query.getInt(columnIndexOrThrow6);
                NotificationState notificationState = SocialConverters.toNotificationState(i2);
                // Presence text is converted by a static DAO helper that receives this DAO.
                PresenceStatus presenceStatus = SocialPlayerDao.toPresenceStatus(this.dao, query.getString(columnIndexOrThrow7));
                Long valueOf = query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8));

                String string5 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                Integer valueOf2 = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                String string6 = query.getString(columnIndexOrThrow11);
                List socialEvidences = SocialConverters.toSocialEvidences(string6);
                // Arguments follow the constructor order used by the list queries: ids, handle,
                // avatar, relationship, notification, presence, then presence details and
                // evidences.
                socialPlayerEntry = new SocialPlayerEntry(string, string2, string3, string4, connectionState, notificationState, presenceStatus, valueOf, string5, valueOf2, socialEvidences);
            }
            return socialPlayerEntry;
        } finally {
            query.close();
            // The query is released after the single read, so the instance serves one call.
            this.query.release();
        }
    }
}
