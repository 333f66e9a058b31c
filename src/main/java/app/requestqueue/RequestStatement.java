/*
 * Holds the reusable SQL statement that RequestDao2 stores as updateStatement.
 * UpdateRequestCallable acquires it, binds three strings and releases it, so the SQL must take
 * three parameters.
 */
package app.requestqueue;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.unity3d.player.UnityPlayerActivity;

class RequestStatement extends SharedSQLiteStatement {
    final RequestDao2 dao;

    public RequestStatement(RequestDao2 dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return UnityPlayerActivity.adjustValue("");
    }
}
