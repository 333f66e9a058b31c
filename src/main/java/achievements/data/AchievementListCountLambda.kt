/*
 * Lets a caller turn a DAO into a Flow of counts by delegating to observeByIds with the stored id.
 */
package achievements.data

import kotlinx.coroutines.flow.Flow

internal class AchievementListCountLambda(private val id: String) :
    suspend (AchievementDao) -> Flow<Int> {
    override suspend fun invoke(dao: AchievementDao): Flow<Int> {
        return dao.observeByIds(id)
    }
}
