/*
 * Maps the rows of a prepared Room query on an AchievementDatabase3 into a list of
 * AchievementEntry objects. The constructor stores the database and query. Each call() opens a
 * fresh cursor, resolves seventeen named columns, then reads every row, keeping nullable columns
 * as null and converting two integer columns into AchievementCategory and AchievementState. Only
 * the cursor is closed when call() ends; the query is released in finalize, so the same instance
 * can run the query any number of times while it is still reachable.
 */
package achievements.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.games.progression.achievements.db.AchievementEntry;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class AchievementQueryTaskReleasing implements Callable<List<AchievementEntry>> {
    /**
     * Holds roomDatabase for each run and categories, which is only null-checked per row.
     */
    final AchievementDatabase3 database;
    /**
     * Stays bound across calls; released only from finalize.
     */
    final RoomSQLiteQuery query;

    public AchievementQueryTaskReleasing(AchievementDatabase3 achievementDatabase3, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = achievementDatabase3;
        this.query = roomSQLiteQuery;
    }

    @Override
    public List<AchievementEntry> call() {
        AchievementState achievementState;
        int stateID;
        // maybeCopy false reads from the returned cursor without copying; null means no
        // cancellation signal.
        Cursor cursor = DBUtil.query(database.roomDatabase, this.query, false, null);
        try {
            // Indices are resolved once per call, by the names adjustValue returns;
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, before
            // any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1E020207070D023A151B1909"));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("00110004"));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1A19190D0B"));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("021F0E0A0B053801171D131F081E150E0A1C"));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1B1E010E0D0A02012D0A151E021C0817111B011E"));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("021F0E0A0B05380C11011E32141C0D"));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1B1E010E0D0A02012D0713020F31141509"));
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1B1E010E0D0A38111B03151E150F0C17"));
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("001F19080808040406071F033E1A080A00011A110011"));
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1C15000E1A043806000B11190431150E08171D040C0C1E"));
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("0F1305080B1702081700043215171102"));
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1D040C15310F060817"));
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1D040C1531150F17171D18020D0A3E11041E1B15"));
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1D040C150B"));
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1B1E010E0D0A3817171A02143E0D0E120B06"));
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("001F190808183817171A02143E0D0E120B06"));
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("021F0E0A0B0538161D1C04320E1C050217"));
            // Pre-sized to the row count; no rows gives an empty list.
            List<AchievementEntry> lastEntry = new ArrayList<AchievementEntry>(cursor.getCount());
            while (cursor.moveToNext()) {
                AchievementCategory achievementCategory;
                String string2 = cursor.getString(columnIndexOrThrow);
                // Unlike the strings after them, these two columns are read without an isNull
                // test.
                String string3 = cursor.getString(columnIndexOrThrow2);
                String string4 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String string5 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String string6 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String string7 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String string8 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                // getLong would report NULL as 0, so isNull is tested first to keep NULL as null.
                Long valueOf = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getLong(columnIndexOrThrow8);
                Long valueOf2 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getLong(columnIndexOrThrow9);
                Long valueOf3 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getLong(columnIndexOrThrow10);
                int i = cursor.getInt(columnIndexOrThrow11);
                // getClass() throws NullPointerException if categories is null; the conversion
                // uses the enum itself.
                database.categories.getClass();
                // Ordinal lookup: 0 gives the first constant, and any index outside the enum
                // throws ArrayIndexOutOfBoundsException.
                achievementCategory = AchievementCategory.values()[i];
                String string9 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                // Primitive read, so NULL becomes 0.
                long j = cursor.getLong(columnIndexOrThrow13);
                stateID = cursor.getInt(columnIndexOrThrow14);
                database.categories.getClass();
                // null means the id has no AchievementState; that row aborts the call with
                // IllegalStateException, after which only the cursor is closed.
                achievementState = AchievementCategoryLookup.toAchievementState(stateID);
                if (achievementState == null) {
                    throw new IllegalStateException(UnityPlayerActivity.adjustValue("2B081D040D15020152001F034C00140B09520D1F004F000413031E070843060F0C02165C1E0202061C0414161B011E43000D090E00040B1D080F1A1249011040310E09070411001F0B1E19321A0013005E4E1218154E081345050F034D0F1B0D0B4B"));
                }
                // Primitive reads, NULL becoming 0.
                int i2 = cursor.getInt(columnIndexOrThrow15);
                int i3 = cursor.getInt(columnIndexOrThrow16);
                int i4 = cursor.getInt(columnIndexOrThrow17);
                // Values go in column-index order, matching AchievementEntry's constructor
                // parameters.
                lastEntry.add(new AchievementEntry(string2, string3, string4, string5, string6, string7, string8, valueOf, valueOf2, valueOf3, achievementCategory, string9, j, achievementState, i2, i3, i4));
            }
            return lastEntry;
        } finally {
            // The query is not released here, which is what lets call() be run again on this
            // instance.
            cursor.close();
        }
    }

    /**
     * Releases the query only when the garbage collector finalizes this task, and Java gives no
     * guarantee of when, or whether, that happens.
     */
    @Override
    public void finalize() {
        query.release();
    }
}
