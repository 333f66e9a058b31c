package achievements.data

import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.Flow

/** The stored achievements of each profile, read as flows that follow the table. */
interface AchievementDao {
    fun observeByNameAndLimit(name: String, limit: Int = 4): Flow<List<AchievementEntry>>

    /** How many achievements [name] has stored, following the table. */
    fun observeByIds(name: String): Flow<Int>

    fun observeByIds(name: String, ids: List<Int> = AchievementAccessors.defaultIds()): Flow<List<AchievementEntry>>

    fun observeByIdGroups(
        name: String,
        ids: List<Int>,
        ids1: List<Int> = AchievementAccessors.defaultIds(),
        ids2: List<Int> = AchievementAccessors.fallbackIds(),
    ): Flow<List<AchievementEntry>>
}
