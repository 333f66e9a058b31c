package achievements.data

import android.content.Context
import com.netflix.games.progression.achievements.db.AchievementDatabase
import crypto.DatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/** Opens the encrypted achievements database once and hands out the same instance and its DAO. */
class SlotFetcher(val context: Context) {
    val mutex = Mutex()
    var database: AchievementDatabase? = null
    val keyProvider = DatabaseHelper(context, "achievements_db_encryption_key")

    suspend fun getDatabase(): AchievementDatabase = withContext(Dispatchers.IO) { DatabaseOpenLambda(this@SlotFetcher)(this) }

    /** The DAO, once the database is open. */
    fun observeDao(): Flow<AchievementDao> = flow(AchievementsFlowCollectorLambda(this))
}
