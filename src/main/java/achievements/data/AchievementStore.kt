package achievements.data

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import app.data.ItemList
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry
import crypto.DatabaseHelper
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * The achievements store: opens the encrypted achievements database once and hands out the same
 * instance, its DAO, and the reads and writes of each profile's stored achievements. An unlock that
 * the server has not confirmed yet stays [EntryStatus.PENDING] in the UNLOCKED state; what the
 * server sends is stored as synced.
 */
class AchievementStore(val context: Context) {
    val mutex = Mutex()
    var database: AchievementDatabase? = null
    val keyProvider = DatabaseHelper(context, "achievements_db_encryption_key")

    suspend fun getDatabase(): AchievementDatabase = withContext(Dispatchers.IO) { DatabaseOpenLambda(this@AchievementStore)(this) }

    /** The DAO, once the database is open. */
    fun observeDao(): Flow<AchievementDao> = flow(AchievementsFlowCollectorLambda(this))

    private suspend fun <T> read(sql: String, args: Array<Any?>, map: (Cursor) -> T): T {
        val db = getDatabase()
        return withContext(Dispatchers.IO) { db.query(SimpleSQLiteQuery(sql, args)).use(map) }
    }

    private fun <T> observe(sql: String, args: Array<Any?>, map: (Cursor) -> T): Flow<T> = flow {
        val db = getDatabase()
        emitAll(CoroutinesRoom.createFlow(db, false, arrayOf(TABLE), Callable { db.query(SimpleSQLiteQuery(sql, args)).use(map) }))
    }

    /** Runs [block] in one transaction, so observers of the table see the change when it commits. */
    private suspend fun write(block: (androidx.sqlite.db.SupportSQLiteDatabase) -> Unit) {
        val db = getDatabase()
        withContext(Dispatchers.IO) { db.runInTransaction { block(db.openHelper.writableDatabase) } }
    }

    private fun entries(c: Cursor): List<AchievementEntry> {
        val list = mutableListOf<AchievementEntry>()
        fun str(n: String) = c.getColumnIndexOrThrow(n).let { if (c.isNull(it)) null else c.getString(it) }
        fun long(n: String) = c.getColumnIndexOrThrow(n).let { if (c.isNull(it)) null else c.getLong(it) }
        fun int(n: String) = c.getInt(c.getColumnIndexOrThrow(n))
        while (c.moveToNext()) {
            list.add(
                AchievementEntry(
                    str("profile_guid")!!, str("achievement_id")!!, str("title"), str("description"), str("image_url"),
                    str("locked_image_url"), str("locked_description"), long("unlocked_at"), long("override_unlocked"),
                    long("server_modified_at"), AchievementCategory.entries[int("category")], str("label"),
                    long("local_timestamp") ?: 0L, AchievementAccessors.fromCode(int("state")) ?: AchievementAccessors.NOT_STARTED,
                    int("progress"), int("total"), int("sort_order"), int("retry_count"), EntryStatus.entries[int("status")],
                )
            )
        }
        return list
    }

    private fun values(entry: AchievementEntry, status: EntryStatus = entry.status) = ContentValues().apply {
        put("profile_guid", entry.a)
        put("achievement_id", entry.achievementId)
        put("title", entry.c)
        put("description", entry.d)
        put("image_url", entry.e)
        put("locked_image_url", entry.f)
        put("locked_description", entry.g)
        put("unlocked_at", entry.lastUpdated)
        put("override_unlocked", entry.i)
        put("server_modified_at", entry.j)
        put("category", entry.k.ordinal)
        put("label", entry.l)
        put("local_timestamp", entry.m)
        put("state", entry.state.code)
        put("progress", entry.o)
        put("total", entry.p)
        put("sort_order", entry.q)
        put("retry_count", entry.retryCount)
        put("status", status.ordinal)
    }

    private fun count(c: Cursor): Int = if (c.moveToFirst()) c.getInt(0) else 0

    private fun inList(n: Int) = List(n) { "?" }.joinToString(",")

    /** Every stored achievement of [profileGuid], or those named in [idList]. */
    suspend fun loadEntries(profileGuid: String, idList: List<String>? = null): List<AchievementEntry> =
        if (idList == null) {
            read("SELECT * FROM $TABLE WHERE profile_guid = ? ORDER BY sort_order", arrayOf(profileGuid), ::entries)
        } else {
            read(
                "SELECT * FROM $TABLE WHERE profile_guid = ? AND achievement_id IN (${inList(idList.size)}) ORDER BY sort_order",
                (listOf<Any?>(profileGuid) + idList).toTypedArray(), ::entries
            )
        }

    suspend fun getEntries(profileGuid: String, idList: List<String>): List<AchievementEntry> = loadEntries(profileGuid, idList)

    suspend fun fetchAchievementsFor(profileGuid: String): List<AchievementEntry> = loadEntries(profileGuid)

    /** The unlocks of [profileGuid] still waiting for the server. */
    suspend fun loadPending(profileGuid: String): List<AchievementEntry> = read(
        "SELECT * FROM $TABLE WHERE profile_guid = ? AND state = ? AND status = ? ORDER BY sort_order",
        arrayOf(profileGuid, AchievementAccessors.UNLOCKED.code, EntryStatus.PENDING.ordinal), ::entries
    )

    /** Whether any profile has an unlock waiting for the server. */
    suspend fun hasPending(): Boolean = read(
        "SELECT COUNT(*) FROM $TABLE WHERE state = ? AND status = ?",
        arrayOf(AchievementAccessors.UNLOCKED.code, EntryStatus.PENDING.ordinal), ::count
    ) > 0

    /** The stored entries of [profileGuid] that match [entries] by id; null when nothing is given. */
    suspend fun filterEntries(profileGuid: String, entries: List<AchievementEntry>?): List<AchievementEntry>? =
        entries?.let { loadEntries(profileGuid, it.map { e -> e.achievementId }) }

    suspend fun loadProfileIds(): List<String> = read("SELECT DISTINCT profile_guid FROM $TABLE", arrayOf()) { c ->
        val list = mutableListOf<String>()
        while (c.moveToNext()) list.add(c.getString(0))
        list
    }

    suspend fun getStoredProfileGuids(): List<String> = loadProfileIds()

    suspend fun isAchievementAvailable(): Boolean = read("SELECT COUNT(*) FROM $TABLE", arrayOf(), ::count) > 0

    fun observeTotalCount(profileGuid: String): Flow<Int> =
        observe("SELECT COUNT(*) FROM $TABLE WHERE profile_guid = ?", arrayOf(profileGuid), ::count)

    fun observeCount(profileGuid: String): Flow<Int> = observeTotalCount(profileGuid)

    fun observeCompletedCount(profileGuid: String): Flow<Int> = observe(
        "SELECT COUNT(*) FROM $TABLE WHERE profile_guid = ? AND state IN (?, ?)",
        arrayOf(profileGuid, AchievementAccessors.UNLOCKED.code, AchievementAccessors.NOTIFIED.code), ::count
    )

    /** The entries of [profileGuid] whose state code is one of [sortBy]'s items, or all of them when it has none. */
    fun observeEntries(profileGuid: String, sortBy: ItemList): Flow<List<AchievementEntry>> {
        val codes = sortBy.items.map { if (it is AchievementAccessors) it.code else it }
        return if (codes.isEmpty()) {
            observe("SELECT * FROM $TABLE WHERE profile_guid = ? ORDER BY sort_order", arrayOf(profileGuid), ::entries)
        } else {
            observe(
                "SELECT * FROM $TABLE WHERE profile_guid = ? AND state IN (${inList(codes.size)}) ORDER BY sort_order",
                (listOf<Any?>(profileGuid) + codes).toTypedArray(), ::entries
            )
        }
    }

    suspend fun fetchMetadata(profileGuid: String?, ids: List<String>?): AchievementMetadata? {
        if (profileGuid == null || ids.isNullOrEmpty()) return null
        return if (loadEntries(profileGuid, ids).isEmpty()) null else AchievementMetadata()
    }

    suspend fun getMetadata(profileGuid: String?, ids: List<String>?): AchievementMetadata? = fetchMetadata(profileGuid, ids)

    suspend fun saveEntry(entry: AchievementEntry) = saveEntries(listOf(entry))

    suspend fun saveEntries(entries: List<AchievementEntry>) = write { db ->
        entries.forEach { db.insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values(it)) }
    }

    suspend fun storeEntries(entries: List<AchievementEntry>) = saveEntries(entries)

    suspend fun updateEntries(entries: List<AchievementEntry>) = saveEntries(entries)

    /** Stores what the server sent as synced; a waiting unlock stays until the server sends it unlocked. */
    suspend fun saveAchievements(entries: List<AchievementEntry>) = write { db ->
        entries.forEach {
            val waiting = "SELECT COUNT(*) FROM $TABLE WHERE profile_guid = ? AND achievement_id = ? AND state = ? AND status = ?"
            val keep = db.query(waiting, arrayOf(it.a, it.achievementId, AchievementAccessors.UNLOCKED.code, EntryStatus.PENDING.ordinal)).use(::count) > 0
            if (!keep || AchievementAccessors.isCompletedState(it.state)) db.insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values(it, EntryStatus.SYNCED))
        }
    }

    suspend fun saveSuccess(entries: List<AchievementEntry>) = saveAchievements(entries)

    /** Marks the stored achievement [achievementId] of [profileGuid] unlocked, waiting for the server. */
    suspend fun saveAchievement(profileGuid: String, achievementId: String) = write { db ->
        db.update(
            TABLE, SQLiteDatabase.CONFLICT_NONE,
            ContentValues().apply {
                put("state", AchievementAccessors.UNLOCKED.code)
                put("status", EntryStatus.PENDING.ordinal)
                put("local_timestamp", System.currentTimeMillis())
            },
            "profile_guid = ? AND achievement_id = ?", arrayOf(profileGuid, achievementId)
        )
    }

    suspend fun deleteEntries(entries: List<AchievementEntry>) = write { db ->
        entries.forEach { db.delete(TABLE, "profile_guid = ? AND achievement_id = ?", arrayOf(it.a, it.achievementId)) }
    }

    /** Counts one more failed send of each of [entries]. */
    suspend fun incrementCounters(profileGuid: String, entries: List<AchievementEntry>) = write { db ->
        entries.forEach {
            db.execSQL(
                "UPDATE $TABLE SET retry_count = retry_count + 1 WHERE profile_guid = ? AND achievement_id = ?",
                arrayOf(profileGuid, it.achievementId)
            )
        }
    }

    /** Starts the retry count of every waiting unlock of [profileGuid] again. */
    suspend fun resetProfile(profileGuid: String) = write { db ->
        db.execSQL("UPDATE $TABLE SET retry_count = 0 WHERE profile_guid = ?", arrayOf(profileGuid))
    }

    /** Stores the entries of [profileGuid] that are not waiting unlocks as synced. */
    suspend fun markSynced(profileGuid: String) = write { db ->
        db.execSQL(
            "UPDATE $TABLE SET status = ? WHERE profile_guid = ? AND NOT (state = ? AND status = ?)",
            arrayOf(EntryStatus.SYNCED.ordinal, profileGuid, AchievementAccessors.UNLOCKED.code, EntryStatus.PENDING.ordinal)
        )
    }

    companion object {
        const val TABLE = "achievements"
    }
}

/** The same store under the name the repositories and the syncer use. */
typealias AchievementDatabase2 = AchievementStore
