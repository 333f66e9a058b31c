package achievements.data

import androidx.room.Room
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AchievementStoreTest {
    // SQLCipher's native library does not load on the test JVM: the store gets a plain Room database.
    private val store = AchievementStore(RuntimeEnvironment.getApplication()).apply {
        database = Room.inMemoryDatabaseBuilder(context, AchievementDatabase::class.java).build()
    }

    private fun entry(profile: String, id: String, state: AchievementAccessors, order: Int = 0) =
        AchievementEntry(profile, id, "T-$id", null, null, null, null, null, null, null, AchievementCategory.DEFAULT, null, 0L, state, 0, 0, order)

    private suspend fun rows(profile: String) = store.loadEntries(profile).map { Triple(it.achievementId, it.state, it.status) }

    @Test
    fun serverListReplacesStoredRowsButAWaitingUnlockStaysUntilTheServerSendsItUnlocked() = runBlocking {
        store.saveEntries(listOf(entry("p", "a1", AchievementAccessors.LOCKED, 1), entry("p", "a2", AchievementAccessors.LOCKED, 2)))
        store.saveAchievement("p", "a1")
        store.saveAchievements(listOf(entry("p", "a1", AchievementAccessors.LOCKED, 1), entry("p", "a2", AchievementAccessors.UNLOCKED, 2), entry("p", "a3", AchievementAccessors.LOCKED, 3)))
        assertEquals(
            listOf(
                Triple("a1", AchievementAccessors.UNLOCKED, EntryStatus.PENDING),
                Triple("a2", AchievementAccessors.UNLOCKED, EntryStatus.SYNCED),
                Triple("a3", AchievementAccessors.LOCKED, EntryStatus.SYNCED),
            ),
            rows("p"),
        )
        // Once the server confirms it, the unlock is stored as the server's.
        store.saveSuccess(listOf(store.loadPending("p").single().copy(status = EntryStatus.SYNCED)))
        assertEquals(Triple("a1", AchievementAccessors.UNLOCKED, EntryStatus.SYNCED), rows("p").first())
        assertFalse(store.hasPending())
    }

    @Test
    fun onlyUnlockedRowsWaitForTheServerAndMarkSyncedLeavesThemWaiting() = runBlocking {
        store.saveEntries(listOf(entry("p", "a1", AchievementAccessors.UNLOCKED, 1), entry("p", "a2", AchievementAccessors.STARTED, 2), entry("q", "b1", AchievementAccessors.UNLOCKED)))
        assertEquals(listOf("a1"), store.loadPending("p").map { it.achievementId })
        store.incrementCounters("p", store.loadPending("p"))
        store.markSynced("p")
        assertEquals(listOf("a1" to EntryStatus.PENDING, "a2" to EntryStatus.SYNCED), store.loadEntries("p").map { it.achievementId to it.status })
        assertEquals(1, store.loadPending("p").single().retryCount)
        store.resetProfile("p")
        assertEquals(0, store.loadPending("p").single().retryCount)
        assertEquals(listOf("b1"), store.loadPending("q").map { it.achievementId })
    }
}
