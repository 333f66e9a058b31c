/*
 * Provides Room with the SQL text for a third shared statement, rebuilt at runtime from an encoded
 * constant by UnityPlayerActivity.adjustValue.
 */
package achievements.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.unity3d.player.UnityPlayerActivity;

class AchievementStatementTertiary extends SharedSQLiteStatement {
   final AchievementDatabase3 database;

   public AchievementStatementTertiary(AchievementDatabase3 database, RoomDatabase roomDatabase) {
      super(roomDatabase);
      this.database = database;
   }

   @Override
   public String createQuery() {
      // Compiled once by SharedSQLiteStatement and reused for later executions while it is not in
      // use.
      return UnityPlayerActivity.adjustValue("2A3521243A24472320213D4D000D090E00040B1D080F1A3E13041002154D1606041500521E020207070D023A151B190941534158453320344D0F0F0C02454F4E4F");
   }
}
