/*
 * Inserts one RequestEntry through the DAO's insertion adapter inside an explicit database
 * transaction.
 */
package app.requestqueue;

import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertRequestCallable implements Callable<Unit> {
    final RequestDao2 dao;
    final RequestEntry entry;

    public InsertRequestCallable(RequestDao2 dao, RequestEntry entry) {
        this.dao = dao;
        this.entry = entry;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(entry);
            // If insert throws, this line is skipped, and endTransaction in the finally block
            // rolls the insert back instead of committing it.
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
