/*
 * Runs a prepared Room query and turns every result row into a SocialPlayerEntry, returning them
 * as a list. Column positions are looked up by name once, then each row is read, converted through
 * SocialConverters and the owner DAO's presence decoding, and appended in cursor order. The cursor
 * is closed and the query released in a finally block on both success and failure, so each
 * instance serves one call.
 */
package app.social.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.games.social.PresenceStatus;
import socialdb.NotificationState;
import com.netflix.games.social.db.SocialPlayerEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class SocialPlayerListQuery implements Callable<List<SocialPlayerEntry>> {
    final RoomSQLiteQuery query;
    final SocialPlayerDao owner;

    public SocialPlayerListQuery(SocialPlayerDao socialPlayerDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = socialPlayerDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public List<SocialPlayerEntry> call() {
        // Passes false for cursor copying and null for the cancellation signal, so this call
        // offers no way to cancel the query.
        Cursor cursor = DBUtil.query(this.owner.database, this.query, false, null);
        try {
            ArrayList<SocialPlayerEntry> entries;
            // Each lookup throws if the result lacks that column name, so the query must select
            // all eleven columns.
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
            // Presized to the row count; a result with no rows returns an empty list, never null.
            ArrayList<SocialPlayerEntry> rows = new ArrayList<>(cursor.getCount());
            while (true) {
                SocialPlayerEntry socialPlayerEntry;
                if (cursor.moveToNext()) {
                    // profile_guid, ucid, presence and social_evidences are read with no null
                    // check, while handle, avatar_url and the three presence detail columns are
                    // tested with isNull first.
                    String profileGuid = cursor.getString(profileGuidIndex);
                    String ucid = cursor.getString(ucidIndex);
                    String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
                    String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                    // The stored integer becomes a ConnectionState; if the conversion returns
                    // null, the whole list is abandoned with IllegalStateException and the finally
                    // block still closes the cursor.
                    ConnectionState connectionState = SocialConverters.toConnectionState(cursor.getInt(relationshipIndex));
                    if (connectionState == null) {
                        throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                    }
                    NotificationState notificationState = SocialConverters.toNotificationState(cursor.getInt(notificationStateIndex));
                    // The presence text is decoded through a static helper on the owner DAO.
                    PresenceStatus presenceStatus = SocialPlayerDao.getPresenceStatus(this.owner, cursor.getString(presenceIndex));
                    Long presenceTimestamp = cursor.isNull(presenceTimestampIndex) ? null : Long.valueOf(cursor.getLong(presenceTimestampIndex));
                    String presenceAppTitle = cursor.isNull(presenceAppTitleIndex) ? null : cursor.getString(presenceAppTitleIndex);
                    Integer presenceAppId = cursor.isNull(presenceAppIdIndex) ? null : Integer.valueOf(cursor.getInt(presenceAppIdIndex));
                    String socialEvidences = cursor.getString(socialEvidencesIndex);
                    // The social_evidences text is converted into its structured form before the
                    // entry is built.
                    socialPlayerEntry = new SocialPlayerEntry(profileGuid, ucid, handle, avatarUrl, connectionState, notificationState, presenceStatus, presenceTimestamp, presenceAppTitle, presenceAppId, SocialConverters.toSocialEvidences(socialEvidences));
                    rows.add(socialPlayerEntry);
                } else {
                    entries = rows;
                    break;
                }
            }
            return entries;
        } finally {
            // Closing the cursor and then releasing the query happens on normal return and on
            // every exception, so the query cannot be reused afterwards.
            cursor.close();
            this.query.release();
        }
    }
}
