/*
 * Runs a prepared Room query and maps only its first result row into a SocialPlayerEntry,
 * returning null when there are no rows. Any further rows are ignored. Columns are resolved by
 * name, then values are converted through SocialConverters and the owner DAO's presence decoding.
 * A finally block closes the cursor and releases the query, so an instance serves one call.
 */
package app.social.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.games.social.PresenceStatus;
import socialdb.NotificationState;
import com.netflix.games.social.db.SocialPlayerEntry;

import java.util.concurrent.Callable;

class SocialPlayerQuery implements Callable<SocialPlayerEntry> {
    final RoomSQLiteQuery query;
    final SocialPlayerDao owner;

    public SocialPlayerQuery(SocialPlayerDao socialPlayerDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = socialPlayerDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public SocialPlayerEntry call() {
        SocialPlayerEntry socialPlayerEntry = null;
        // Passes false for cursor copying and null for the cancellation signal, so this call
        // cannot be cancelled.
        Cursor cursor = DBUtil.query(this.owner.database, this.query, false, null);
        try {
            // Each lookup throws if the result lacks that column name, even when the result has no
            // rows, so the query must select all eleven columns.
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
            // Only the first row is read; for example, a result of three rows yields the entry
            // built from row one.
            if (cursor.moveToFirst()) {
                SocialPlayerEntry firstEntry;
                String profileGuid = cursor.getString(profileGuidIndex);
                String ucid = cursor.getString(ucidIndex);
                // handle, avatar_url and the presence timestamp, title and app id may be null, but
                // profile_guid, ucid, presence and social_evidences are read with no null check.
                String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
                String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                // A null ConnectionState aborts the call with IllegalStateException, and the
                // finally block still runs.
                ConnectionState connectionState = SocialConverters.toConnectionState(cursor.getInt(relationshipIndex));
                if (connectionState == null) {
                    throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                }
                NotificationState notificationState = SocialConverters.toNotificationState(cursor.getInt(notificationStateIndex));
                PresenceStatus presenceStatus = SocialPlayerDao.getPresenceStatus(this.owner, cursor.getString(presenceIndex));
                Long presenceTimestamp = cursor.isNull(presenceTimestampIndex) ? null : Long.valueOf(cursor.getLong(presenceTimestampIndex));
                String presenceAppTitle = cursor.isNull(presenceAppTitleIndex) ? null : cursor.getString(presenceAppTitleIndex);
                Integer presenceAppId = cursor.isNull(presenceAppIdIndex) ? null : Integer.valueOf(cursor.getInt(presenceAppIdIndex));
                String socialEvidences = cursor.getString(socialEvidencesIndex);
                firstEntry = new SocialPlayerEntry(profileGuid, ucid, handle, avatarUrl, connectionState, notificationState, presenceStatus, presenceTimestamp, presenceAppTitle, presenceAppId, SocialConverters.toSocialEvidences(socialEvidences));
                socialPlayerEntry = firstEntry;
            }
            // This is still null when the cursor was empty.
            return socialPlayerEntry;
        } finally {
            // Runs on return and on exceptions, releasing the query so the instance cannot be
            // called again.
            cursor.close();
            this.query.release();
        }
    }
}
