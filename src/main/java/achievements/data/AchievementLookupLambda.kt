/*
 * Wraps a single id so it can later be applied to a DAO, returning observeByNameAndLimit's Flow of
 * entry lists for that id.
 */
package achievements.data

import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.Flow

internal class AchievementLookupLambda(private val id: String) :
    suspend (AchievementDao) -> Flow<List<AchievementEntry>> {
    override suspend fun invoke(dao: AchievementDao): Flow<List<AchievementEntry>> {
        return dao.observeByNameAndLimit(id)
    }
}
