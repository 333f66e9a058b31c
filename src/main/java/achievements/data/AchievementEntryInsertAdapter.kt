/*
 * Writes an AchievementEntry through Room's insertion adapter. createQuery supplies the insert
 * SQL, and bind copies the entry's seventeen fields onto that statement's placeholders in order.
 * Room prepares the statement from createQuery and calls bind for each entity inserted, so every
 * position used in bind must match the column order in the SQL.
 */
package achievements.data

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.unity3d.player.UnityPlayerActivity

internal class AchievementEntryInsertAdapter(
    private val dao: AchievementDatabase3,
    database: RoomDatabase
) : EntityInsertionAdapter<AchievementEntry>(database) {

    /**
     * Positions run from 1 to 17. Positions 1, 2, 11 and 13 to 17 are bound without a null check,
     * while each of the others becomes SQL NULL when its field is null.
     */
    override fun bind(statement: SupportSQLiteStatement, value: AchievementEntry) {
        statement.bindString(1, value.a)
        statement.bindString(2, value.b)
        val titleVal = value.c
        if (titleVal == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, titleVal)
        }
        val descVal = value.d
        if (descVal == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, descVal)
        }
        val imageVal = value.e
        if (imageVal == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, imageVal)
        }
        val iconVal = value.f
        if (iconVal == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, iconVal)
        }
        val linkVal = value.g
        if (linkVal == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, linkVal)
        }
        // The fields h, i and j hold nullable Longs. A null is stored as SQL NULL rather than
        // zero.
        if (value.h == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, value.h!!)
        }
        if (value.i == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, value.i!!)
        }
        if (value.j == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, value.j!!)
        }
        // Stores the enum's ordinal, so reordering k's enum constants changes how existing rows
        // read back. For example, the third constant is stored as 2.
        statement.bindLong(11, value.k.ordinal.toLong())
        val extraVal = value.l
        if (extraVal == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, extraVal)
        }
        statement.bindLong(13, value.m)
        // Stores the numeric code of n_3 rather than its ordinal.
        statement.bindLong(14, value.n_3.code.toLong())
        // The fields o, p and q are widened to Long because bindLong is the integer binder used
        // here.
        statement.bindLong(15, value.o.toLong())
        statement.bindLong(16, value.p.toLong())
        statement.bindLong(17, value.q.toLong())
    }

    /**
     * The insert SQL is produced at run time by adjustValue. Its placeholder count and order must
     * line up with the seventeen bindings in bind.
     */
    override fun createQuery(): String {
        return UnityPlayerActivity.adjustValue("273E3E243C35472A204E2228312220242052273E392E4E0106061A07151B04030409112D1A110F0D0B01474D121E020207070D023A151B190901420109041F0B1041011A081309170E5C0D0D01020C0016311408120D130E1506071F03014201120B1E011306040A3E0300010D0204111A08080B124210010E0D0A02012D0713020F31141509124210180F020E040E170A2F0402010F381000021041011B0F0B0A11052F1908030414111303000D4D0E0F08111B08190E001A08080B2D1A1900041D150608020E5C0D130B0C08111731131F040F15023A06071D08121A000A151242100C0206080213170315031531151E15170E5C0D121A00133A1C0F1D080142011411131A2F19091C04140D1D021432170F0D12001242101E150F1502055E0E05030D01020C3A000B041F18310208101C1A104101000E130C14172F1F041A131E3A11010503150E4D07091D0D1B08053112081706311F1F050B13074C52383121342B32474D4D424F415E425E4B5A5E515C524D514D58494D424F415E425E4B5A5E515C524D5148")
    }
}
