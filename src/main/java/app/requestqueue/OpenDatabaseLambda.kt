/*
 * Builds or reuses the Room database for the outer RequestQueue2 as a suspending function of a
 * coroutine scope. The whole step holds the outer queue's mutex, so only one caller builds the
 * database. The built instance is cached in outer.database, and every later call returns it. The
 * name string is resolved through adjustValue before use.
 */
package app.requestqueue

import androidx.room.Room

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestDatabase
import com.unity3d.player.UnityPlayerActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class OpenDatabaseLambda(private val outer: RequestQueue2) : suspend (CoroutineScope) -> RequestDatabase {
     override suspend operator fun invoke(scope: CoroutineScope): RequestDatabase {
        outer.mutex.withLock {
            val databaseName =UnityPlayerActivity.adjustValue("1E150305070F003A1D1E151F001A08080B2D0A12")
            // Without a stored key the existing encrypted database can't be opened, so it is dropped
            if (outer.database==null&&!outer.dbHelper.hasKey()){
                Log.e(UnityPlayerActivity.adjustValue("001632130B101200011A2F0903"),"Database key not found. Clear Request database.")
                outer.context.deleteDatabase(databaseName)
            }
            // The builder branch runs only while outer.database is null, and dbHelper adds its
            // configuration before build.
            val db= outer.database?:run {
                val dbBuilder=Room.databaseBuilder(
                    outer.context,
                    RequestDatabase::class.java,
                    databaseName,
                    )
                val created = outer.dbHelper.configure(dbBuilder).build()
                // Cached before the lock is released, so the next call, also under the lock, takes
                // the reuse path.
                outer.database = created
                created
            }
            return db
        }
    }
}
