package achievements.data

import com.netflix.games.progression.achievements.db.AchievementEntry
import java.util.concurrent.Callable

/** Writes the merged entries in one transaction. */
internal class MergeEntriesCallable(
    private val db: AchievementDatabase3,
    private val entries: Array<AchievementEntry>,
) : Callable<Unit> {
    override fun call() {
        db.database.beginTransaction()
        try {
            db.insertAdapter.insert(entries)
            db.database.setTransactionSuccessful()
        } finally {
            db.database.endTransaction()
        }
    }
}
