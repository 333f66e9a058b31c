package achievements.data

import androidx.room.RoomDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/** The [AchievementDao] over a Room database: its statements, insert adapter and queries. */
class AchievementDatabase3(roomDatabase: RoomDatabase) : AchievementDao {
    @JvmField val db: RoomDatabase = roomDatabase
    @JvmField val database: RoomDatabase = roomDatabase
    @JvmField val roomDatabase: RoomDatabase = roomDatabase

    /** Maps stored state codes back to states. */
    @JvmField val converters: AchievementCategoryLookup = AchievementCategoryLookup

    internal val insertAdapter = AchievementEntryInsertAdapter(this, roomDatabase)
    internal val updateTitleStatement = AchievementStatementPrimary(this, roomDatabase)
    internal val updateLevelStatement = AchievementStatementSecondary(this, roomDatabase)

    suspend fun updateTitles(name: String, entries: List<AchievementEntry>, limit: Int) =
        AchievementQueries.updateTitlesForEntries(this, name, entries, limit)

    suspend fun updateLevels(name: String, entries: List<AchievementEntry>, limit: Int) =
        AchievementQueries.updateLevelsForEntries(this, name, entries, limit)

    override fun observeByNameAndLimit(name: String, limit: Int): Flow<List<AchievementEntry>> =
        AchievementQueries.observeByNameAndLimit(this, name, limit)

    override fun observeByIds(name: String): Flow<Int> = flow { emitAll(AchievementCountFlowLambda(name)(this@AchievementDatabase3)) }

    override fun observeByIds(name: String, ids: List<Int>): Flow<List<AchievementEntry>> =
        AchievementQueries.observeByIds(this, name, ids)

    override fun observeByIdGroups(name: String, ids: List<Int>, ids1: List<Int>, ids2: List<Int>): Flow<List<AchievementEntry>> =
        AchievementQueries.observeByIdGroups(this, name, ids, ids1, ids2)
}
