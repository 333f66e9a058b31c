/*
 * Loads at most one RequestEntry from a pooled Room query, finding seven columns by name rather
 * than by position. Its field order matches the one RequestInsertAdapter binds, so a row written
 * there reads back into the same constructor slots. The query is released after the call, so each
 * instance runs once.
 */
package app.requestqueue;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry;
import com.unity3d.player.UnityPlayerActivity;

import java.util.concurrent.Callable;

class RequestEntryQuery implements Callable<RequestEntry> {
    final RequestDao2 dao;
    final RoomSQLiteQuery query;

    public RequestEntryQuery(RequestDao2 dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public RequestEntry call() {
        RequestEntry entry = null;
        String nullableString = null;
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // getColumnIndexOrThrow throws if a name is missing from the result, so every lookup
            // runs before any row is read and a column mismatch fails before a partial entry is
            // built.
            int longColumn = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue(""));
            int firstStringColumn = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue(""));
            int secondStringColumn = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue(""));
            int nullableStringColumn = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue(""));
            int secondLongColumn = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue(""));
            int thirdStringColumn = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue(""));
            int intColumn = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue(""));
            // Only the first row is used; with no rows, entry stays null and null is returned.
            if (cursor.moveToFirst()) {
                long longValue = cursor.getLong(longColumn);
                String firstString = cursor.getString(firstStringColumn);
                String secondString = cursor.getString(secondStringColumn);
                // The fourth column is the only nullable one; it is read only when not NULL, so a
                // NULL stays as the null set above.
                if (!cursor.isNull(nullableStringColumn)) {
                    nullableString = cursor.getString(nullableStringColumn);
                }
                long secondLong = cursor.getLong(secondLongColumn);
                String thirdString = cursor.getString(thirdStringColumn);
                // The seventh field is read as an int, though RequestInsertAdapter binds it as a
                // long.
                int intValue = cursor.getInt(intColumn);
                entry = new RequestEntry(longValue, firstString, secondString, nullableString, secondLong, thirdString, intValue);
            }
            return entry;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
