package app.requestqueue

import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry

/** Reads and writes the queued requests in `request_table`; [RequestDao2] is the implementation. */
interface RequestDao {
    suspend fun insert(entry: RequestEntry?): Any?

    suspend fun getPendingCount(): Int

    suspend fun getAll(): List<RequestParams>

    suspend fun getRequestsByPair(key1: String?, key2: String?): List<RequestParams>

    suspend fun deleteRequest(key1: String?, key2: String?, payload: String?): Any?
}
