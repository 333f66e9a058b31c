/*
 * Runs RequestDao2's shared statement once with three string arguments inside a transaction;
 * RequestDao2.deleteRequest creates it with key1, key2 and payload.
 */
package app.requestqueue;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class UpdateRequestCallable implements Callable<Unit> {
    final RequestDao2 dao;
    final String firstString;
    final String secondString;
    final String thirdString;

    public UpdateRequestCallable(RequestDao2 dao, String firstString, String secondString, String thirdString) {
        this.dao = dao;
        this.firstString = firstString;
        this.secondString = secondString;
        this.thirdString = thirdString;
    }

    @Override
    public Unit call() {
        // acquire hands out the shared compiled statement and release in the finally block returns
        // it, so the statement is given back even when execution throws.
        SupportSQLiteStatement statement = dao.updateStatement.acquire();
        statement.bindString(1, firstString);
        statement.bindString(2, secondString);
        statement.bindString(3, thirdString);
        // Binding is done before the transaction starts; executeUpdateDelete then runs in it, and
        // if it throws, endTransaction rolls back because setTransactionSuccessful was not
        // reached.
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.updateStatement.release(statement);
        }
    }
}
