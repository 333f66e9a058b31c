/*
 * Stores and reads queued requests in a RequestDatabase for the given context. Each method first
 * gets the database by running OpenDatabaseLambda on Dispatchers.IO, then makes one call on its
 * requestDao. The read methods return the DAO's result as Any?, so callers must cast it.
 */
package app.requestqueue

import android.content.Context
import crypto.DatabaseHelper
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestDatabase
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class RequestQueue2 {
    val context: Context
    var database: RequestDatabase? = null
    val dbHelper: DatabaseHelper
    val mutex = Mutex()

    constructor(context: Context) {
        this.context = context
        // Built once with the context and a fixed name string, before any suspend method can run.
        this.dbHelper = DatabaseHelper(
            context,
            UnityPlayerActivity.adjustValue("1E150305070F003A1D1E151F001A08080B2D0A1232040002151C021A19020F310A021C")
        )
    }

    suspend fun enqueue(entry: RequestEntry?) {
        // A result that is not a RequestDatabase makes this cast throw ClassCastException, and the
        // entry is not inserted.
        val db = withContext(Dispatchers.IO, OpenDatabaseLambda(this)) as RequestDatabase
        val dao = db.requestDao()
        dao.insert(entry)
    }

    suspend fun getPendingCount(): Any? {
        val db = withContext(Dispatchers.IO, OpenDatabaseLambda(this)) as RequestDatabase
        val dao = db.requestDao()
        return dao.getPendingCount()
    }

    suspend fun getAllRequests(): Any? {
        val db = withContext(Dispatchers.IO, OpenDatabaseLambda(this)) as RequestDatabase
        val dao = db.requestDao()
        return dao.getAll()
    }

    suspend fun getRequestsByPair(key1: String?, key2: String?): Any? {
        val db = withContext(Dispatchers.IO, OpenDatabaseLambda(this)) as RequestDatabase
        val dao = db.requestDao()
        return dao.getRequestsByPair(key1, key2)
    }

    suspend fun deleteRequest(key1: String?, key2: String?, payload: String?) {
        val db = withContext(Dispatchers.IO, OpenDatabaseLambda(this)) as RequestDatabase
        val dao = db.requestDao()
        dao.deleteRequest(key1, key2, payload)
    }

    companion object
}
