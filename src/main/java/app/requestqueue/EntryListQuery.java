/*
 * Runs a pooled Room query on the DAO's database and turns each result row into a RequestParams,
 * reading four columns by position. RequestDao2.getAll and getRequestsByPair build the query and
 * pass an instance to CoroutinesRoom.execute.
 */
package app.requestqueue;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class EntryListQuery implements Callable<List<RequestParams>> {
    final RequestDao2 dao;
    final RoomSQLiteQuery query;

    public EntryListQuery(RequestDao2 dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<RequestParams> call() {
        // The finally block releases the query, so each instance may be called only once.
        Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
        try {
            List<RequestParams> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String queue = cursor.getString(0);
                String payload = cursor.getString(1);
                String uuid = cursor.getString(2);
                int attempts = cursor.getInt(3);
                // Columns are passed in the order 0, 3, 1, 2, not select order, so RequestParams
                // gets slot_id, type, content, request_uuid; an empty result gives an empty list.
                result.add(new RequestParams(queue, attempts, payload, uuid));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
