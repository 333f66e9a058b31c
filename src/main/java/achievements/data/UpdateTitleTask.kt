package achievements.data

import java.util.concurrent.Callable

/** Sets [value] on one achievement of [name] through the shared title statement. */
internal class UpdateTitleTask(
    private val db: AchievementDatabase3,
    private val name: String,
    private val value: Int,
    private val achievementId: String,
) : Callable<Unit> {
    override fun call() = runUpdate(db, db.updateTitleStatement, name, value, achievementId)
}

/** Binds value, name and achievement id in that order and runs the statement in a transaction. */
internal fun runUpdate(db: AchievementDatabase3, statement: androidx.room.SharedSQLiteStatement, name: String, value: Int, achievementId: String) {
    val stmt = statement.acquire()
    stmt.bindLong(1, value.toLong())
    stmt.bindString(2, name)
    stmt.bindString(3, achievementId)
    try {
        db.database.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            db.database.setTransactionSuccessful()
        } finally {
            db.database.endTransaction()
        }
    } finally {
        statement.release(stmt)
    }
}
