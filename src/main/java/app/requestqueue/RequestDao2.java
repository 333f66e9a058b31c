package app.requestqueue;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;

import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestDatabase;
import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry;

import kotlin.coroutines.Continuation;

public final class RequestDao2 implements RequestDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final SharedSQLiteStatement updateStatement;

    public RequestDao2(RequestDatabase database) {
        this.database = database;
        this.insertAdapter = new RequestInsertAdapter(this, database);
        new RequestUpdateAdapter(this, database);
        this.updateStatement = new RequestStatement(this, database);
    }

    public final Object insert(RequestEntry entry, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(this.database, (transactionContinuation) -> RequestRevisionUpdater.incrementRevision(this, entry, transactionContinuation), continuation);
    }
}
