/*
 * Room update-or-delete adapter for RequestEntry whose statement keys on three of the entry's
 * string fields.
 */
package app.requestqueue;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry;
import com.unity3d.player.UnityPlayerActivity;

class RequestUpdateAdapter extends EntityDeletionOrUpdateAdapter<RequestEntry> {
    final RequestDao2 dao;

    public RequestUpdateAdapter(RequestDao2 dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return UnityPlayerActivity.adjustValue("");
    }

    @Override
    public void bind(SupportSQLiteStatement statement, RequestEntry entry) {
        // Fields b, c and f fill placeholders 1 to 3; the SQL from createQuery must use them in
        // that order.
        statement.bindString(1, entry.b);
        statement.bindString(2, entry.c);
        statement.bindString(3, entry.f);
    }
}
