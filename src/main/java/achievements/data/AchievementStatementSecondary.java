/*
 * Gives Room the SQL for a second shared, reusable statement on the same database. The SQL is
 * built at runtime from an encoded constant through UnityPlayerActivity.adjustValue.
 */
package achievements.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.unity3d.player.UnityPlayerActivity;

class AchievementStatementSecondary extends SharedSQLiteStatement {
   final AchievementDatabase3 database;

   public AchievementStatementSecondary(AchievementDatabase3 database, RoomDatabase roomDatabase) {
      super(roomDatabase);
      this.database = database;
   }

   @Override
   public String createQuery() {
      // Called when SharedSQLiteStatement needs to compile; the compiled statement is then shared
      // between executions instead of being rebuilt for each one.
      return UnityPlayerActivity.adjustValue("64504D414E343721333A354D000D090E00040B1D080F1A3E130410021567414E414736373A50030E1A08011C2D1C151913173E040A0700044D5C4E0F08111B080932130B15151C2D0D1F180F1A414C454364504D414E362F20202B501D1301070E0917311718080A415A454D64504D414E202921521D040C150B415A454D64504D414E20292152001100044E5C475A784E504D41");
   }
}
