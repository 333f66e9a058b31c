/*
 * Captures a lookup id and a list of int ids so a DAO can later be queried through
 * observeByIdGroups, yielding a Flow of matching entry lists.
 */
package achievements.data

import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.Flow

internal class AchievementsByIdFlowLambda(private val lookupId: String, private val ids: List<Int>) :
    suspend (AchievementDao) -> Flow<List<AchievementEntry>> {
    override suspend fun invoke(dao: AchievementDao): Flow<List<AchievementEntry>> {
        return dao.observeByIdGroups(lookupId, ids)
    }
}
