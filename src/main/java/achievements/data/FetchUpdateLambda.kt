package achievements.data

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/** Runs a count query for a Room flow and gives the first column of its first row, 0 when there is none. */
internal class FetchUpdateLambda(
    private val database: AchievementDatabase3,
    private val query: RoomSQLiteQuery
) : Callable<Int> {
    override fun call(): Int {
        val cursor = androidx.room.util.query(database.roomDatabase, query, false, null)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else 0
        } finally {
            cursor.close()
        }
    }
}
