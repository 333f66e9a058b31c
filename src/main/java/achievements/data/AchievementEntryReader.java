/*
 * Maps the rows of a prepared Room query into a list of AchievementEntry objects, one per row in
 * cursor order. call() resolves seventeen column indices by name and walks the cursor once. It
 * copies text and numeric columns into local values, handling NULL for the nullable ones, and
 * converts an ordinal column to AchievementKind and a code column to AchievementStatus before
 * building each entry. Its finally block both closes the cursor and releases the query, so the
 * query is handed back as soon as call() finishes, whether it succeeded or threw.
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

class AchievementEntryReader implements Callable {
   /**
    * Supplies the Room database in db and the typeConverters holder that is checked during row
    * mapping.
    */
   final AchievementDatabase3 database;
   /**
    * Bound query owned by this reader and released at the end of call().
    */
   final RoomSQLiteQuery query;

   public AchievementEntryReader(AchievementDatabase3 database, RoomSQLiteQuery query) {
      this.database = database;
      this.query = query;
   }

   @Override
   public List<AchievementEntry> call() {
      // maybeCopy is false and there is no cancellation signal, so the returned cursor reads
      // straight from the query result.
      Cursor cursor = DBUtil.query(this.database.db, this.query, false, null);

      Object result;
      try {
         // Column positions are resolved once up front; a missing column makes
         // getColumnIndexOrThrow throw, and the finally block still closes the cursor and releases
         // the query.
         int column0 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1E020207070D023A151B1909"));
         int column1 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("00110004"));
         int column2 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1A19190D0B"));
         int column3 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("021F0E0A0B053801171D131F081E150E0A1C"));
         int column4 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1B1E010E0D0A02012D0A151E021C0817111B011E"));
         int column5 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("021F0E0A0B05380C11011E32141C0D"));
         int column6 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1B1E010E0D0A02012D0713020F31141509"));
         int column7 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1B1E010E0D0A38111B03151E150F0C17"));
         int column8 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("001F19080808040406071F033E1A080A00011A110011"));
         int column9 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1C15000E1A043806000B11190431150E08171D040C0C1E"));
         int column10 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("0F1305080B1702081700043215171102"));
         int column11 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1D040C15310F060817"));
         int column12 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1D040C1531150F17171D18020D0A3E11041E1B15"));
         int column13 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1D040C150B"));
         int column14 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("1B1E010E0D0A3817171A02143E0D0E120B06"));
         int column15 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("001F190808183817171A02143E0D0E120B06"));
         int column16 = CursorUtil.getColumnIndexOrThrow(cursor, UnityPlayerActivity.adjustValue("021F0E0A0B0538161D1C04320E1C050217"));
         // Capacity equals the cursor's row count; an empty result gives an empty, non-null list.
         ArrayList entries = new ArrayList(cursor.getCount());

         // Runs a single pass: the inner loop consumes every row and the break exits right after.
         while(true) {
            while(cursor.moveToNext()) {
               // No isNull guard on these first two text columns, in contrast to the nullable ones
               // below.
               String value0 = cursor.getString(column0);
               String value1 = cursor.getString(column1);
               String value2;
               if (cursor.isNull(column2)) {
                  value2 = null;
               } else {
                  value2 = cursor.getString(column2);
               }

               String value3;
               if (cursor.isNull(column3)) {
                  value3 = null;
               } else {
                  value3 = cursor.getString(column3);
               }

               String value4;
               if (cursor.isNull(column4)) {
                  value4 = null;
               } else {
                  value4 = cursor.getString(column4);
               }

               String value5;
               if (cursor.isNull(column5)) {
                  value5 = null;
               } else {
                  value5 = cursor.getString(column5);
               }

               String value6;
               if (cursor.isNull(column6)) {
                  value6 = null;
               } else {
                  value6 = cursor.getString(column6);
               }

               // Long rather than long, so a NULL stays null in the entry.
               Long value7;
               if (cursor.isNull(column7)) {
                  value7 = null;
               } else {
                  value7 = cursor.getLong(column7);
               }

               Long value8;
               if (cursor.isNull(column8)) {
                  value8 = null;
               } else {
                  value8 = cursor.getLong(column8);
               }

               Long value9;
               if (cursor.isNull(column9)) {
                  value9 = null;
               } else {
                  value9 = cursor.getLong(column9);
               }

               // stored as the enum's ordinal
               int kindOrdinal = cursor.getInt(column10);
               // The discarded getClass() call acts as a null check on typeConverters, throwing
               // NullPointerException when it is null.
               this.database.typeConverters.getClass();
               // The ordinal is used directly as an array index: 0 gives the first constant, and
               // any value outside the enum's range throws ArrayIndexOutOfBoundsException.
               AchievementKind kind = AchievementKind.values()[kindOrdinal];
               String value11;
               if (cursor.isNull(column11)) {
                  value11 = null;
               } else {
                  value11 = cursor.getString(column11);
               }

               // This column and the final three ints are taken as primitives with no NULL
               // handling.
               long value12 = cursor.getLong(column12);
               int statusCode = cursor.getInt(column13);
               this.database.typeConverters.getClass();
               // fromCode returns null for a code it does not recognise, and the next check turns
               // that into an exception.
               AchievementStatus status = StatusConverter.fromCode(statusCode);
               if (status == null) {
                  // An unmapped status aborts the whole list instead of dropping just that row.
                  throw new IllegalStateException(UnityPlayerActivity.adjustValue("2B081D040D15020152001F034C00140B09520D1F004F000413031E070843060F0C02165C1E0202061C0414161B011E43000D090E00040B1D080F1A1249011040310E09070411001F0B1E19321A0013005E4E1218154E081345050F034D0F1B0D0B4B"));
               }

               int value14 = cursor.getInt(column14);
               int value15 = cursor.getInt(column15);
               int value16 = cursor.getInt(column16);
               // Positional constructor with kind eleventh and status fourteenth; swapping two
               // same-typed arguments still compiles but stores the values in the wrong fields.
               entries.add(new AchievementEntry(value0, value1, value2, value3, value4, value5, value6, value7, value8, value9, kind, value11, value12, status, value14, value15, value16));
            }

            result = entries;
            break;
         }
      } finally {
         cursor.close();
         // Releasing here, after the cursor is closed, returns the query as soon as call() ends on
         // either path.
         this.query.release();
      }

      return (List)result;
   }
}
