/*
 * Runs a prepared Room query and returns the first column of each row as a list of strings,
 * closing the cursor and releasing the query when call() ends. It also offers a static
 * decodeString helper that XORs each character against a lazily built table shared by the whole
 * process.
 */
package achievements.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class StringListQuery implements Callable {

    public static char[] xorTable;

    final AchievementDatabase3 database;
    final RoomSQLiteQuery query;

    public StringListQuery(
        final AchievementDatabase3 database, final RoomSQLiteQuery query
    ) {

        this.database = database;
        this.query = query;
    }

    public static String decodeString(final String encodedValue) {
        int i, len;
        int calculateBase = 3;
        if (xorTable == null) {

            // Built on first use and shared by every later call; each entry lies in 0..62 because
            // of the modulo, and input longer than 32767 characters would index past the table.
            xorTable = new char[32767];
            for (i = 0; i < 32767; i++) {
                calculateBase = (calculateBase + (calculateBase ^ i) + 32) % 63;
                xorTable[i] = (char) calculateBase;
            }
        }
        char[] buffer = new char[encodedValue.length()];
        char[] input = encodedValue.toCharArray();

        len = encodedValue.length();
        for (i = 0; i < len; i++) {
            // The buffer starts zeroed, so += here just stores the XOR result.
            buffer[i] += (char) (input[i] ^ xorTable[i]);
        }
        return new String(buffer);
    }

    @Override
    public List<String> call() {

        final Cursor data = DBUtil.query(database.db, this.query, false, null);
        try {

            final List<String> strings = new ArrayList<>(data.getCount());
            while (data.moveToNext()) {
                // Only column 0 is read, whatever else the query selects.
                strings.add(data.getString(0));
            }

            return strings;

        } finally {
            data.close();
            this.query.release();
        }

    }
}
