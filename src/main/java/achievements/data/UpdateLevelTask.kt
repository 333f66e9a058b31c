package achievements.data

import java.util.concurrent.Callable

/** Sets [value] on one achievement of [name] through the shared level statement. */
internal class UpdateLevelTask(
    private val db: AchievementDatabase3,
    private val name: String,
    private val value: Int,
    private val achievementId: String,
) : Callable<Unit> {
    override fun call() = runUpdate(db, db.updateLevelStatement, name, value, achievementId)
}
