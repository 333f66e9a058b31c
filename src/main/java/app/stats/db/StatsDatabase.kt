package app.stats.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.netflix.games.progression.stats.db.Stat
import stats.StatsClientBase

/**
 * The queue of stats waiting to be submitted, one row a [Stat], kept in SQLite. The stored rows are
 * summarized to the stats client once, when the database is first opened.
 */
class StatsDatabase(context: Context, private val statsCl: StatsClientBase, opened: StatsDatabase? = null) {
    private val helper: SQLiteOpenHelper = opened?.helper ?: object : SQLiteOpenHelper(context, "stats.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE stats (id TEXT PRIMARY KEY NOT NULL, profile_guid TEXT NOT NULL, name TEXT NOT NULL, " +
                    "value INTEGER NOT NULL, queued_at INTEGER NOT NULL, attempts INTEGER NOT NULL, last_attempt INTEGER NOT NULL)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
    private var summarized = false

    private fun db(): SQLiteDatabase = helper.writableDatabase.also {
        if (!summarized) {
            summarized = true
            statsCl.reportStats(ArrayList(read(it, null, null)))
        }
    }

    private fun read(db: SQLiteDatabase, where: String?, args: Array<String>?): MutableList<Stat> =
        db.query("stats", null, where, args, null, null, "queued_at").use { c -> rows(c) }

    private fun rows(c: Cursor): MutableList<Stat> {
        val list = mutableListOf<Stat>()
        while (c.moveToNext()) {
            list.add(Stat(c.getString(0), c.getString(1), c.getString(2), c.getInt(3), c.getLong(4), c.getInt(5), c.getLong(6)))
        }
        return list
    }

    private fun values(stat: Stat) = ContentValues().apply {
        put("id", stat.a)
        put("profile_guid", stat.b)
        put("name", stat.c)
        put("value", stat.d)
        put("queued_at", stat.e)
        put("attempts", stat.f)
        put("last_attempt", stat.g)
    }

    @Synchronized
    fun insertStatIntoDb(stat: Stat) {
        db().insertWithOnConflict("stats", null, values(stat), SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** How many rows were deleted: 0 when the stat was already gone. */
    @Synchronized
    fun deleteStat(stat: Stat): Int = db().delete("stats", "id = ?", arrayOf(stat.a))

    @Synchronized
    fun pendingStats(profileGuid: String): MutableList<Stat> = read(db(), "profile_guid = ?", arrayOf(profileGuid))

    /** Counts one more attempt of [stat], made at [lastAttemptMillis]. */
    @Synchronized
    fun updateStatForRetry(stat: Stat, lastAttemptMillis: Long) {
        db().update("stats", values(stat.copy(f = stat.f + 1, g = lastAttemptMillis)), "id = ?", arrayOf(stat.a))
    }

    @Synchronized
    fun updateStats(stats: List<Stat>) {
        val db = db()
        stats.forEach { db.update("stats", values(it), "id = ?", arrayOf(it.a)) }
    }

    /** Deletes the stats of every profile not in [profileGuids]. */
    @Synchronized
    fun deleteStatsNotIn(profileGuids: Set<String>): Int {
        val db = db()
        return read(db, null, null).filter { it.b !in profileGuids }.sumOf { db.delete("stats", "id = ?", arrayOf(it.a)) }
    }

    companion object {
        /** Opens the queue through [open], which gets the same context and stats client. */
        operator fun <T : StatsClientBase> invoke(context: Context, statsCl: T, open: (Context, T) -> StatsDatabase): StatsDatabase =
            StatsDatabase(context, statsCl, open(context, statsCl))
    }
}
