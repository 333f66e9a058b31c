/*
 * Sets an entry's revision to one more than a value read by a Room query, then writes the entry
 * through the DAO's insert callable. The read runs outside a transaction and the write runs inside
 * one.
 */
package app.requestqueue

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal

import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import com.unity3d.player.UnityPlayerActivity

internal object RequestRevisionUpdater {
    @JvmStatic
    suspend fun  incrementRevision(dao:RequestDao,entry:RequestEntry){
        // A RequestDao that is not a RequestDao2 makes this cast throw ClassCastException.
        val daoImpl = dao as RequestDao2
        val query = RoomSQLiteQuery.acquire(UnityPlayerActivity.adjustValue("3D3521242D3547283336581E041F14020B060711013E07054E45343C3F20411C041610171D0432150F030B00"), 0)
        val signal = createCancellationSignal()
        val current = CoroutinesRoom.execute(daoImpl.database, false, signal, SingleLongQuery(daoImpl, query))
        // For example, a query result of 4 gives a revision of 5. A result that is not a Number
        // makes the cast throw.
        entry.a=(current as Number).toLong()+1L
        CoroutinesRoom.execute(daoImpl.database, true, InsertRequestCallable(daoImpl, entry))
    }
}
