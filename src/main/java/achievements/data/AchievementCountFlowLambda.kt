/*
 * Builds a Room Flow that counts achievement rows for one id and emits again whenever the watched
 * table changes.
 */
package achievements.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.flow.Flow

internal class AchievementCountFlowLambda(private val id: String) :
    suspend (AchievementDao) -> Flow<Int> {
    override suspend fun invoke(dao: AchievementDao): Flow<Int> {
        // The DAO must actually be an AchievementDatabase3 instance, or this cast throws
        // ClassCastException.
        val db = dao as AchievementDatabase3
        // The SQL text comes from adjustValue at run time. The statement is acquired with one
        // argument slot, which the id fills at index 1 below.
        val _statement = RoomSQLiteQuery.acquire(UnityPlayerActivity.adjustValue("3D3521242D3547263D3B3E39494448472320213D4D000D090E00040B1D080F1A3E13041002154D3626243520521E020207070D023A151B19094153415845"), 1)
        val bindValue = id
        _statement.bindString(1, bindValue)
        // The false means no transaction. createFlow reruns the supplied callable each time the
        // listed table is invalidated.
        return CoroutinesRoom.createFlow(db.roomDatabase, false, arrayOf(UnityPlayerActivity.adjustValue("0F1305080B17020817000432150F030B00")), FetchUpdateLambda(db, _statement))
    }
}
