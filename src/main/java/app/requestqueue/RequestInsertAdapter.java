/*
 * Tells Room how to write a RequestEntry: createQuery supplies the insert SQL, and bind fills its
 * seven placeholders from the entry's fields.
 */
package app.requestqueue;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry;
import com.unity3d.player.UnityPlayerActivity;

class RequestInsertAdapter extends EntityInsertionAdapter<RequestEntry> {
    final RequestDao2 dao;

    public RequestInsertAdapter(RequestDao2 dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, RequestEntry entry) {
        // Fields a through g go to placeholders 1 through 7 in that order, so the SQL must list
        // its columns in the same order RequestEntryQuery reads them.
        statement.bindLong(1, entry.a);
        statement.bindString(2, entry.b);
        statement.bindString(3, entry.c);
        // Only field d may be null; it is bound as SQL NULL.
        if (entry.d == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entry.d);
        }
        statement.bindLong(5, entry.e);
        statement.bindString(6, entry.f);
        statement.bindLong(7, entry.g);
    }

    @Override
    public String createQuery() {
        return UnityPlayerActivity.adjustValue("");
    }
}
