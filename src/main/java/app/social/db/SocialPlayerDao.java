package app.social.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.games.social.PresenceStatus;
import com.netflix.games.social.db.SocialDatabase;
import com.netflix.games.social.db.SocialPlayerEntry;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Room implementation of the social_player_table queries. */
public final class SocialPlayerDao implements SocialDatabase2 {
    private static final String TABLE = "social_player_table";
    private static final String NOTIFY_STATES = "(" + socialdb.NotificationState.NOTIFY_ON_INCOMING_INVITE.ordinal() + ","
            + socialdb.NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED.ordinal() + ")";

    public final RoomDatabase database;
    public final RoomDatabase db;
    public final SocialConverters converters = new SocialConverters();
    private final EntityInsertionAdapter<SocialPlayerEntry> insertionAdapter;

    public SocialPlayerDao(RoomDatabase database) {
        this.database = database;
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<SocialPlayerEntry>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `social_player_table` (`profile_guid`,`ucid`,`handle`,`avatar_url`,`relationship`,`notification_state`,`presence`,`presence_latest_timestamp`,`presence_app_title`,`presence_app_id`,`social_evidences`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SocialPlayerEntry entry) {
                statement.bindString(1, entry.getProfileGuid());
                statement.bindString(2, entry.getUcid());
                bindNullable(statement, 3, entry.getHandle());
                bindNullable(statement, 4, entry.getAvatarUrl());
                statement.bindLong(5, SocialConverters.fromConnectionState(entry.getRelationship()));
                statement.bindLong(6, SocialConverters.fromNotificationState(entry.getNotificationState()));
                statement.bindString(7, entry.getPresence() == null ? "" : entry.getPresence().name());
                if (entry.getPresenceTimestamp() == null) statement.bindNull(8); else statement.bindLong(8, entry.getPresenceTimestamp());
                bindNullable(statement, 9, entry.getPresenceAppTitle());
                if (entry.getPresenceAppId() == null) statement.bindNull(10); else statement.bindLong(10, entry.getPresenceAppId());
                statement.bindString(11, SocialConverters.fromSocialEvidences(entry.getSocialEvidences()));
            }
        };
    }

    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) statement.bindNull(index); else statement.bindString(index, value);
    }

    /** The stored presence name; an empty or unknown name reads as null. */
    public static PresenceStatus toPresenceStatus(SocialPlayerDao dao, String value) {
        if (value == null) return null;
        for (PresenceStatus status : PresenceStatus.values()) {
            if (status.name().equals(value)) return status;
        }
        return null;
    }

    public static PresenceStatus parsePresence(SocialPlayerDao dao, String value) {
        return toPresenceStatus(dao, value);
    }

    public static PresenceStatus getPresenceStatus(SocialPlayerDao dao, String value) {
        return toPresenceStatus(dao, value);
    }

    private static RoomSQLiteQuery query(String sql, String... args) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            query.bindString(i + 1, args[i]);
        }
        return query;
    }

    @Override
    public Object getEntry(String profileGuid, String ucid, Continuation<? super SocialPlayerEntry> continuation) {
        RoomSQLiteQuery query = query("SELECT * FROM social_player_table WHERE profile_guid = ? AND ucid = ?", profileGuid, ucid);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new SocialPlayerQuery(this, query), continuation);
    }

    @Override
    public Flow<SocialPlayerEntry> getEntryFlow(String profileGuid, String ucid) {
        RoomSQLiteQuery query = query("SELECT * FROM social_player_table WHERE profile_guid = ? AND ucid = ?", profileGuid, ucid);
        return CoroutinesRoom.createFlow(database, false, new String[] {TABLE}, SocialDatabase.entryFlowQuery(this, query));
    }

    @Override
    public Object insert(SocialPlayerEntry entry, Continuation<? super Unit> continuation) {
        Callable<Unit> insert = () -> {
            database.beginTransaction();
            try {
                insertionAdapter.insert(entry);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        };
        return CoroutinesRoom.execute(database, true, insert, continuation);
    }

    @Override
    public Object existsPlayers(Continuation<? super Boolean> continuation) {
        RoomSQLiteQuery query = query("SELECT EXISTS(SELECT 1 FROM social_player_table)");
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), SocialDatabase.existsQuery(this, query), continuation);
    }

    @Override
    public Object queryProfileEntries(String profileGuid, Continuation<? super List<SocialPlayerEntry>> continuation) {
        RoomSQLiteQuery query = query("SELECT * FROM social_player_table WHERE profile_guid = ?", profileGuid);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), SocialDatabase.listQuery(this, query), continuation);
    }

    @Override
    public Flow<List<SocialPlayerEntry>> observeProfileEntries(String profileGuid) {
        RoomSQLiteQuery query = query("SELECT * FROM social_player_table WHERE profile_guid = ?", profileGuid);
        return CoroutinesRoom.createFlow(database, false, new String[] {TABLE}, SocialDatabase.listFlowQuery(this, query));
    }

    @Override
    public Flow<List<SocialPlayerEntry>> getEntriesFlow(String profileGuid, ConnectionState relationship) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_guid = ? AND relationship = ?", 2);
        query.bindString(1, profileGuid);
        query.bindLong(2, SocialConverters.fromConnectionState(relationship));
        return CoroutinesRoom.createFlow(database, false, new String[] {TABLE}, SocialDatabase.relationshipFlowQuery(this, query));
    }

    @Override
    public Object getNotificationsInternal(String profileGuid, Continuation<? super List<SocialPlayerEntry>> continuation) {
        RoomSQLiteQuery query = query("SELECT * FROM social_player_table WHERE profile_guid = ? AND notification_state IN " + NOTIFY_STATES, profileGuid);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new SocialPlayerListQuery(this, query), continuation);
    }

    @Override
    public Flow<List<SocialPlayerEntry>> getNotificationsInternalFlow(String profileGuid) {
        RoomSQLiteQuery query = query("SELECT * FROM social_player_table WHERE profile_guid = ? AND notification_state IN " + NOTIFY_STATES, profileGuid);
        return CoroutinesRoom.createFlow(database, false, new String[] {TABLE}, SocialDatabase.listFlowQuery(this, query));
    }
}
