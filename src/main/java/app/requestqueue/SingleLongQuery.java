/*
 * Runs a pooled Room query and returns the first column of its first row as a long, like IntQuery
 * but with a long result.
 */
package app.requestqueue;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class SingleLongQuery implements Callable<Long> {
    final RequestDao2 dao;
    final RoomSQLiteQuery query;

    public SingleLongQuery(RequestDao2 dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Long call() {
        Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
        try {
            // With no rows the result is 0L; the finally block releases the query, so each
            // instance runs once.
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
            return 0L;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
