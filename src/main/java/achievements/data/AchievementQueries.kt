/*
 * Runs Room reads and writes for achievement entries against the database behind an
 * AchievementDao, which every function here casts to AchievementDatabase3. Reads bind a name and a
 * limit, or a name plus lists of ids, into a pooled RoomSQLiteQuery. AchievementListQuery or
 * SingleAchievementQuery then runs it, either once through CoroutinesRoom.execute or as a Flow
 * that queries again when the watched table changes. Writes run in Room transactions, one per
 * entry through UpdateTitleTask or UpdateLevelTask, or as one batch through MergeEntriesCallable
 * after mergeEntries has reconciled each entry with its stored row.
 */
package achievements.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.flow.Flow

/**
 * Holds no state of its own; each call acquires and binds its own query, so calls do not share
 * bind slots.
 */
object AchievementQueries {
    suspend fun fetchByNameAndLimit(
        store: AchievementDao,
        name: String,
        limit: Int = 5
    ): List<AchievementEntry> {
        // The cast throws ClassCastException when store is any other AchievementDao
        // implementation, and every function below has the same precondition.
        val db = store as AchievementDatabase3
        // acquire takes a pooled query with two bind slots, matching the name and the limit bound
        // next; Room's bind indices start at 1.
        val query = RoomSQLiteQuery.acquire(
            UnityPlayerActivity.adjustValue("3D3521242D35474F522822222C4E00040D1B0B06080C0B0F133A060F1201044E362F20202B501D1301070E0917311718080A415A454D4E3123254E121304060B50504151412837362B224D233741090A06071604020F150E0A1C3104040C0B1213041F1E502C322D41"),
            2
        )
        query.bindString(1, name)
        query.bindLong(2, limit.toLong())
        // The signal lets Room abort the running SQLite query if the calling coroutine is
        // cancelled.
        val signal = createCancellationSignal()
        // Passing false opens no transaction because this only reads; AchievementListQuery turns
        // the cursor rows into the returned list.
        return CoroutinesRoom.execute(db.database, false, signal, AchievementListQuery(db, query))
    }

    suspend fun updateTitlesForEntries(
        store: AchievementDao,
        name: String,
        entries: List<AchievementEntry>,
        limit: Int
    ) {
        // Each entry gets its own execute call and so its own transaction, run one after another;
        // an empty list writes nothing.
        entries.map { entry ->
            val db = store as AchievementDatabase3
            // Of the entry, only its b field is passed to UpdateTitleTask, together with name and
            // limit.
            CoroutinesRoom.execute(db.database, true, UpdateTitleTask(db, name, limit, entry.b))
            Unit
        }
    }

    suspend fun updateTitlesWithDefaults(
        store: AchievementDao,
        name: String,
        entries: List<AchievementEntry>,
        limit: Int = 5
    ) {
        val db = store as AchievementDatabase3
        // Hands the whole list to updateTitles on the database class instead of looping here; the
        // default limit is 5.
        db.updateTitles(name, entries, limit)
    }

    suspend fun updateLevelsForEntries(
        store: AchievementDao,
        name: String,
        entries: List<AchievementEntry>,
        limit: Int
    ) {
        entries.map { entry ->
            val db = store as AchievementDatabase3
            // Same per-entry transaction pattern as updateTitlesForEntries, with UpdateLevelTask
            // doing each write.
            CoroutinesRoom.execute(db.database, true, UpdateLevelTask(db, name, limit, entry.b))
            Unit
        }
    }

    suspend fun findPageByName(
        store: AchievementDao,
        name: String,
        limit: Int = 3
    ): List<AchievementEntry> {
        val db = store as AchievementDatabase3
        // Same shape as fetchByNameAndLimit, differing only in the SQL text and a default limit of
        // 3.
        val query = RoomSQLiteQuery.acquire(
            UnityPlayerActivity.adjustValue("3D3521242D35474F522822222C4E00040D1B0B06080C0B0F133A060F1201044E362F20202B501D1301070E0917311718080A415A454D4E3123254E121304060B50504151412837362B224D233741120B1E0113063E1A080A00011A110011"),
            2
        )
        query.bindString(1, name)
        query.bindLong(2, limit.toLong())
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(db.database, false, signal, AchievementListQuery(db, query))
    }

    suspend fun fetchPageByName(
        store: AchievementDao,
        name: String,
        limit: Int = 4
    ): List<AchievementEntry> {
        val db = store as AchievementDatabase3
        // Same shape again, with its own SQL text and a default limit of 4.
        val query = RoomSQLiteQuery.acquire(
            UnityPlayerActivity.adjustValue("3D3521242D35474F522822222C4E00040D1B0B06080C0B0F133A060F1201044E362F20202B501D1301070E0917311718080A415A454D4E3123254E121304060B50504151412837362B224D233741120B1E0113063E1A080A00011A1100114E20342652"),
            2
        )
        query.bindString(1, name)
        query.bindLong(2, limit.toLong())
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(db.database, false, signal, AchievementListQuery(db, query))
    }

    suspend fun updateEntriesWithDefaults(
        store: AchievementDao,
        name: String,
        entries: List<AchievementEntry>,
        limit: Int = 3
    ) {
        val db = store as AchievementDatabase3
        // Hands the list to updateLevels on the database class; the default limit is 3.
        db.updateLevels(name, entries, limit)
    }

    fun observeByNameAndLimit(
        store: AchievementDao,
        name: String,
        limit: Int = 4
    ): Flow<List<AchievementEntry>> {
        val db = store as AchievementDatabase3
        val query = RoomSQLiteQuery.acquire(
            UnityPlayerActivity.adjustValue("3D3521242D35474F522822222C4E00040D1B0B06080C0B0F133A060F1201044E362F20202B501D1301070E0917311718080A415A454D4E3123254E121304060B50504151412837362B224D233741120B1E0113063E1A080A00011A1100114E203426"),
            2
        )
        query.bindString(1, name)
        query.bindLong(2, limit.toLong())
        // createFlow runs AchievementListQuery when the flow is collected and again whenever Room
        // reports a change to the table named in the array, emitting each fresh list.
        return CoroutinesRoom.createFlow(
            db.database,
            false,
            arrayOf(UnityPlayerActivity.adjustValue("0F1305080B17020817000432150F030B00")),
            AchievementListQuery(db, query)
        )
    }

    suspend fun mergeEntries(
        store: AchievementDao,
        entries: Array<AchievementEntry>
    ) {
        val db = store as AchievementDatabase3
        // Each entry is looked up by its a and b values, one query at a time, and all lookups
        // finish before any write starts.
        val merged = entries.map { entry ->
            val query = RoomSQLiteQuery.acquire(
                UnityPlayerActivity.adjustValue("3D3521242D35474F522822222C4E00040D1B0B06080C0B0F133A060F1201044E362F20202B501D1301070E0917311718080A415A454D4E3123254E0F0608174E4D4D5E4E2D2E283B3A505C"),
                2
            )
            query.bindString(1, entry.a)
            query.bindString(2, entry.b)
            val signal = createCancellationSignal()
            // A null result means no stored row matched, and the entry then goes on unchanged.
            val other = CoroutinesRoom.execute(db.database, false, signal, SingleAchievementQuery(db, query))
            // Equal n_3 values also keep the incoming entry as it is. Example: incoming n_3 2 and
            // o 10, stored n_3 5 and o 4, give base = stored row and o = 10, while q always comes
            // from the incoming entry.
            if (other != null && other.n_3 != entry.n_3) {
                // Start from the entry with the higher state and keep the larger counters of both
                val base = if (entry.n_3.compareTo(other.n_3) >= 0) entry else other
                AchievementEntry.a(
                    base, null, null, null,
                    entry.o.coerceAtLeast(other.o),
                    entry.p.coerceAtLeast(other.p),
                    entry.q,
                    16383
                )
            } else {
                entry
            }
        }
        // All reconciled entries are written together in one transactional execute call.
        CoroutinesRoom.execute(db.database, true, MergeEntriesCallable(db, merged.toTypedArray()))
    }

    fun observeByIds(
        store: AchievementDao,
        name: String,
        ids: List<Int> = AchievementAccessors.defaultIds()
    ): Flow<List<AchievementEntry>> {
        val db = store as AchievementDatabase3
        // The fixed SQL text and the name placeholder come first, then one placeholder per id.
        val builder = newStringBuilder()
        builder.append(UnityPlayerActivity.adjustValue("3D3521242D3547263D3B3E39494448472320213D4D000D090E00040B1D080F1A3E13041002154D3626243520521E020207070D023A151B1909415341"))
        builder.append(UnityPlayerActivity.adjustValue("51"))
        builder.append(UnityPlayerActivity.adjustValue("4E3123254E121304060B50242F4E49"))
        val size = ids.size
        // appendPlaceholders writes one comma-separated placeholder per id, so an empty ids list
        // adds none.
        appendPlaceholders(builder, size)
        // The slot count is the number of ids plus one for name. Example: ids [7, 9] gives 3
        // slots, with name at 1, 7 at 2 and 9 at 3.
        val query = RoomSQLiteQuery.acquire(
            builder.append(UnityPlayerActivity.adjustValue("47")).toString(),
            size + 1
        )
        query.bindString(1, name)
        var index = 2
        for (id in ids) {
            query.bindLong(index, id.toLong())
            index++
        }
        return CoroutinesRoom.createFlow(
            db.database,
            false,
            arrayOf(UnityPlayerActivity.adjustValue("0F1305080B17020817000432150F030B00")),
            AchievementListQuery(db, query)
        )
    }

    fun observeByIdGroups(
        store: AchievementDao,
        name: String,
        ids: List<Int>,
        ids1: List<Int> = AchievementAccessors.defaultIds(),
        ids2: List<Int> = AchievementAccessors.fallbackIds()
    ): Flow<List<AchievementEntry>> {
        val db = store as AchievementDatabase3
        val builder = newStringBuilder()
        // separator and the clause strings are appended many times, so each id group sits between
        // the same fragments.
        val separator = UnityPlayerActivity.adjustValue("64")
        builder.append(separator)
        builder.append(UnityPlayerActivity.adjustValue("4E504D413D242B20313A50474128332828520F1305080B17020817000432150F030B00"))
        builder.append(separator)
        builder.append(UnityPlayerActivity.adjustValue("4E504D4139292237374E001F0E08080B002D090504054E5C47"))
        builder.append(UnityPlayerActivity.adjustValue("51"))
        builder.append(UnityPlayerActivity.adjustValue("4E3123254E121304060B50242F4E49"))
        val size = ids.size
        // Placeholder groups are appended in the order ids, ids1, ids2, ids1, ids2, ids2, so ids1
        // values are bound twice and ids2 values three times.
        appendPlaceholders(builder, size)
        builder.append(UnityPlayerActivity.adjustValue("47"))
        builder.append(separator)
        builder.append(UnityPlayerActivity.adjustValue("4E504D4121332320204E3234"))
        builder.append(separator)
        val caseClause = UnityPlayerActivity.adjustValue("4E504D414E414745312F2328")
        builder.append(caseClause)
        builder.append(separator)
        val whenClause = UnityPlayerActivity.adjustValue("4E504D414E414745524E504D3626242945011A1119044E2829455A")
        builder.append(whenClause)
        val size1 = ids1.size
        appendPlaceholders(builder, size1)
        builder.append(UnityPlayerActivity.adjustValue("475039292B2F4755"))
        builder.append(separator)
        builder.append(whenClause)
        val size2 = ids2.size
        appendPlaceholders(builder, size2)
        builder.append(UnityPlayerActivity.adjustValue("475039292B2F4754"))
        builder.append(separator)
        builder.append(UnityPlayerActivity.adjustValue("4E504D414E41474537203441"))
        builder.append(separator)
        builder.append(caseClause)
        builder.append(separator)
        builder.append(whenClause)
        val size3 = ids1.size
        appendPlaceholders(builder, size3)
        builder.append(UnityPlayerActivity.adjustValue("475039292B2F47101C021F0E0A31150E08171D040C0C1E"))
        builder.append(separator)
        builder.append(UnityPlayerActivity.adjustValue("4E504D414E4147453720344D252B322449"))
        builder.append(separator)
        builder.append(caseClause)
        builder.append(separator)
        builder.append(whenClause)
        val size4 = ids2.size
        appendPlaceholders(builder, size4)
        builder.append(UnityPlayerActivity.adjustValue("475039292B2F47091D0D1B08053112081706311F1F050B13"))
        builder.append(separator)
        builder.append(UnityPlayerActivity.adjustValue("4E504D414E4147453720344D203D224B"))
        builder.append(separator)
        builder.append(caseClause)
        builder.append(separator)
        builder.append(whenClause)
        val size5 = ids2.size
        appendPlaceholders(builder, size5)
        // The slot count adds every group plus one for name; size3 equals size1, and size4 and
        // size5 equal size2. Example: 2 ids, 1 in ids1 and 3 in ids2 give 1+2+1+3+1+3+3 = 14
        // slots.
        val query = RoomSQLiteQuery.acquire(
            builder.append(UnityPlayerActivity.adjustValue("475039292B2F471717031F190431021500131A153215070C0216060F1D1D"))
                .append(separator)
                .append(UnityPlayerActivity.adjustValue("4E504D414E4147453720344D252B3224"))
                .append(separator)
                .toString(),
            size + 1 + size1 + size2 + size3 + size4 + size5
        )
        query.bindString(1, name)
        // Bind the id groups in the same order as their placeholders above
        var index = 2
        for (id in ids) {
            query.bindLong(index, id.toLong())
            index++
        }
        // Each start index is the previous start plus the size of the group before it. With the
        // example above: name at 1, ids at 2–3, ids1 at 4, ids2 at 5–7, ids1 at 8, ids2 at 9–11,
        // ids2 at 12–14.
        val start1 = size + 2
        var index1 = start1
        for (id in ids1) {
            query.bindLong(index1, id.toLong())
            index1++
        }
        val start2 = start1 + size1
        var index2 = start2
        for (id in ids2) {
            query.bindLong(index2, id.toLong())
            index2++
        }
        val start3 = start2 + size2
        var index3 = start3
        for (id in ids1) {
            query.bindLong(index3, id.toLong())
            index3++
        }
        val start4 = start3 + size1
        var index4 = start4
        for (id in ids2) {
            query.bindLong(index4, id.toLong())
            index4++
        }
        // start4 + size2 is the slot right after the second ids2 group, where the third ids2 group
        // begins.
        var index5 = start4 + size2
        for (id in ids2) {
            query.bindLong(index5, id.toLong())
            index5++
        }
        // As in observeByIds, the flow runs this query again whenever the watched table changes,
        // with the same bound values each time.
        return CoroutinesRoom.createFlow(
            db.database,
            false,
            arrayOf(UnityPlayerActivity.adjustValue("0F1305080B17020817000432150F030B00")),
            AchievementListQuery(db, query)
        )
    }
}
