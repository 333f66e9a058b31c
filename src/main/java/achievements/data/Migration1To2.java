/*
 * Room schema migration from version 1 to version 2 that executes a single SQL statement whose
 * text is decoded at runtime.
 */
package achievements.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.unity3d.player.UnityPlayerActivity;

public final class Migration1To2 extends Migration {
   public Migration1To2() {
      super(1, 2);
   }

   @Override
   public final void migrate(SupportSQLiteDatabase db) {
      // The statement text comes from UnityPlayerActivity.adjustValue and runs through execSQL on
      // the database Room passes in during the upgrade.
      String sql = UnityPlayerActivity.adjustValue("2F3C39243C4133243022354D010F020F0C171815000400153811130C1C08014E202321522D3F2134232F47051E011306040A3E140A001A2F02130A04150552273E3924292435453C21244D2F3B2D2B45362B362C3422354755");
      db.execSQL(sql);
   }
}
