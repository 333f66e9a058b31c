/*
 * Opens the achievement Room database once per store and caches it on the store, holding the
 * store's mutex so concurrent callers share one instance. If nothing is cached and the key
 * provider reports no key, the existing database file is deleted before a new one is built.
 */
package achievements.data

import androidx.room.Room
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.CoroutineScope

internal class DatabaseOpenLambda(private val achievementStore: AchievementStore) :
    suspend (CoroutineScope) -> AchievementDatabase {

    override suspend fun invoke(scope: CoroutineScope): AchievementDatabase {
        val mutex = achievementStore.mutex
        // The lock covers both the null checks and the build, so two coroutines cannot each build
        // a database.
        mutex.lock()
        return try {
            val name = UnityPlayerActivity.adjustValue("0F1305080B1702081700041E3E0A03")
            // Without a stored key the existing encrypted database cannot be opened, so drop it
            if (achievementStore.database == null) {
                val keyProvider = achievementStore.keyProvider
                if (!keyProvider.isKeyPresent()) {
                    Log.e(UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A2505281300110A041C"), "Database key not found. Clear Achievements database.")
                    val context = achievementStore.context
                    context.deleteDatabase(name)
                }
            }

            var database = achievementStore.database
            if (database == null) {
                val builder = Room.databaseBuilder(achievementStore.context, AchievementDatabase::class.java, name)
                // keyProvider.configure adjusts the builder before build. The result is stored on
                // the store, so later calls skip building.
                database = achievementStore.keyProvider.configure(builder).build()
                achievementStore.database = database
            }

            database
        } finally {
            // Unlocks in finally so a failed delete or build does not leave the mutex held.
            mutex.unlock()
        }
    }
}
