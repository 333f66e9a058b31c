/*
 * Runs a pooled Room query and returns the first column of its first row as an int;
 * RequestDao2.getPendingCount uses it for the row count.
 */
package app.requestqueue;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class IntQuery implements Callable<Integer> {
    final RequestDao2 dao;
    final RoomSQLiteQuery query;

    public IntQuery(RequestDao2 dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Integer call() {
        Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
        try {
            // An empty cursor yields 0 instead of throwing, and the finally block releases the
            // query so the instance runs once.
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return 0;
            }
        } finally {
            cursor.close();
            query.release();
        }
    }
}
