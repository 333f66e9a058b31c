/*
 * Exposes the request table to Kotlin coroutine callers: each method returns Object and takes a
 * Continuation, as Java sees suspend functions. Read methods acquire a pooled RoomSQLiteQuery and
 * wrap it in a single-use callable (IntQuery, EntryListQuery) that CoroutinesRoom.execute runs and
 * that releases the query. Writes go through the adapters and shared statement built in the
 * constructor, which the callables reach through this object's public fields.
 */
package app.requestqueue;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestDatabase;
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry;

import kotlin.coroutines.Continuation;

public final class RequestDao2 implements RequestDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final SharedSQLiteStatement updateStatement;

    /**
     * The adapters and the statement hold this DAO and the same database, so one DAO instance
     * serves as shared state for all of its callables.
     */
    public RequestDao2(RequestDatabase database) {
        this.database = database;
        this.insertAdapter = new RequestInsertAdapter(this, database);
        new RequestUpdateAdapter(this, database);
        this.updateStatement = new RequestStatement(this, database);
    }

    public final Object insert(RequestEntry entry, Continuation continuation) {
        // The revision update runs inside a Room transaction, so its steps commit or roll back
        // together.
        return RoomDatabaseKt.withTransaction(this.database, (transactionContinuation) -> RequestRevisionUpdater.incrementRevision(this, entry, transactionContinuation), continuation);
    }

    public final Object getPendingCount(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM request_table", 0);
        return CoroutinesRoom.execute(this.database, false, null, new IntQuery(this, query), continuation);
    }

    public final Object getAll(Continuation continuation) {
        // Ordering by sequential_id returns requests in the order the table assigned them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT slot_id, content, request_uuid, type FROM request_table ORDER BY sequential_id", 0);
        return CoroutinesRoom.execute(this.database, false, null, new EntryListQuery(this, query), continuation);
    }

    public final Object getRequestsByPair(String key1, String key2, Continuation continuation) {
        // Placeholder 1 takes profile_guid and 2 takes slot_id; a null key binds NULL, and in SQL
        // "= NULL" is never true, so that call returns an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT slot_id, content, request_uuid, type FROM request_table WHERE profile_guid = ? AND slot_id = ? ORDER BY sequential_id", 2);
        if (key1 == null) query.bindNull(1); else query.bindString(1, key1);
        if (key2 == null) query.bindNull(2); else query.bindString(2, key2);
        return CoroutinesRoom.execute(this.database, false, null, new EntryListQuery(this, query), continuation);
    }

    public final Object deleteRequest(String key1, String key2, String payload, Continuation continuation) {
        // The true flag makes execute run the callable in a transaction context; key1, key2 and
        // payload fill the shared statement's three parameters in that order.
        return CoroutinesRoom.execute(this.database, true, new UpdateRequestCallable(this, key1, key2, payload), continuation);
    }
}
