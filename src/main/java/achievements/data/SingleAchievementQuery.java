/*
 * Runs a prepared Room query and maps its first row to an AchievementEntry, returning null when
 * the result is empty. It opens a cursor on database.db, resolves seventeen column indexes by
 * name, then reads that row field by field. The category is converted by ordinal and the state
 * through AchievementCategoryLookup.fromValue. Any rows after the first are never read. The
 * finally block closes the cursor and releases the query, so each instance answers one call.
 */
package achievements.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.games.progression.achievements.db.AchievementEntry;
import com.unity3d.player.UnityPlayerActivity;

import java.util.concurrent.Callable;

/**
 * A Callable that returns one entry or null, so a caller must handle the empty case itself.
 */
class SingleAchievementQuery implements Callable<AchievementEntry>
{
    final AchievementDatabase3 database;
    
    /**
     * The query is released at the end of call(), so this object owns it and must not be called a
     * second time.
     */
    final RoomSQLiteQuery query;
    
    public SingleAchievementQuery(AchievementDatabase3 database, RoomSQLiteQuery query)
    {
        super();
        this.database = database;
        this.query = query;
    }
    
    @Override
    public AchievementEntry call()
    {
        // The cursor is obtained before the try, so every exit below, normal or exceptional,
        // closes it.
        final Cursor _cursor = DBUtil.query(database.db, query, false, null);
        try
        {
            // Names come from UnityPlayerActivity.adjustValue. getColumnIndexOrThrow throws if the
            // result set lacks one, even when there are no rows, because indexes are resolved
            // before moveToFirst.
            final int _cursorIndexOfId =
                    CursorUtil.getColumnIndexOrThrow(_cursor, UnityPlayerActivity.adjustValue("1E020207070D023A151B1909"));
            final int _cursorIndexOfTitle =
                    CursorUtil.getColumnIndexOrThrow(_cursor, UnityPlayerActivity.adjustValue("00110004"));
            final int _cursorIndexOfDescription =
                    CursorUtil.getColumnIndexOrThrow(_cursor, UnityPlayerActivity.adjustValue("1A19190D0B"));
            final int _cursorIndexOfIconUrl =
                    CursorUtil.getColumnIndexOrThrow(_cursor, UnityPlayerActivity.adjustValue("021F0E0A0B053801171D131F081E150E0A1C"));
            final int _cursorIndexOfLockedIconUrl =
                    CursorUtil.getColumnIndexOrThrow(_cursor, UnityPlayerActivity.adjustValue("1B1E010E0D0A02012D0A151E021C0817111B011E"));
            final int _cursorIndexOfLongDescription =
                    CursorUtil.getColumnIndexOrThrow(_cursor, UnityPlayerActivity.adjustValue("021F0E0A0B05380C11011E32141C0D"));
            final int _cursorIndexOfLockedLongDescription =
                    CursorUtil.getColumnIndexOrThrow(_cursor, UnityPlayerActivity.adjustValue("1B1E010E0D0A02012D0713020F31141509"));
            final int _cursorIndexOfUnlockedAt =
                    CursorUtil.getColumnIndexOrThrow(_cursor, UnityPlayerActivity.adjustValue("1B1E010E0D0A38111B03151E150F0C17"));
            final int _cursorIndexOfOverrideUnlocked =
                    CursorUtil.getColumnIndexOrThrow(_cursor, UnityPlayerActivity.adjustValue("001F19080808040406071F033E1A080A00011A110011"));
            final int _cursorIndexOfServerModifiedAt =
                    CursorUtil.getColumnIndexOrThrow(_cursor, UnityPlayerActivity.adjustValue("1C15000E1A043806000B11190431150E08171D040C0C1E"));
            final int _cursorIndexOfCategory =
                    CursorUtil.getColumnIndexOrThrow(_cursor, UnityPlayerActivity.adjustValue("0F1305080B1702081700043215171102"));
            final int _cursorIndexOfThirdPartyLabel =
                    CursorUtil.getColumnIndexOrThrow(_cursor, UnityPlayerActivity.adjustValue("1D040C15310F060817"));
            final int _cursorIndexOfLocalTimestamp =
                    CursorUtil.getColumnIndexOrThrow(_cursor,
                            UnityPlayerActivity.adjustValue("1D040C1531150F17171D18020D0A3E11041E1B15"));
            final int _cursorIndexOfState =
                    CursorUtil.getColumnIndexOrThrow(_cursor, UnityPlayerActivity.adjustValue("1D040C150B"));
            final int _cursorIndexOfProgressSteps =
                    CursorUtil.getColumnIndexOrThrow(_cursor,
                            UnityPlayerActivity.adjustValue("1B1E010E0D0A3817171A02143E0D0E120B06"));
            final int _cursorIndexOfTotalProgressSteps =
                    CursorUtil.getColumnIndexOrThrow(_cursor,
                            UnityPlayerActivity.adjustValue("001F190808183817171A02143E0D0E120B06"));
            final int _cursorIndexOfSortOrder =
                    CursorUtil.getColumnIndexOrThrow(_cursor, UnityPlayerActivity.adjustValue("021F0E0A0B0538161D1C04320E1C050217"));
            // Assigned exactly once on either branch, so it is definitely set before the return.
            final AchievementEntry _result;
            // moveToFirst is false for an empty result, which sends control to the null branch.
            // With 5 rows, only the first is mapped.
            if(_cursor.moveToFirst())
            {
                // Id and title are taken without an isNull test.
                final String _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDescription;
                // Optional strings are read only after isNull says the column holds a value, so a
                // SQL NULL becomes a Java null.
                if(_cursor.isNull(_cursorIndexOfDescription))
                {
                    _tmpDescription = null;
                }
                else
                {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpIconUrl;
                if(_cursor.isNull(_cursorIndexOfIconUrl))
                {
                    _tmpIconUrl = null;
                }
                else
                {
                    _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                }
                final String _tmpLockedIconUrl;
                if(_cursor.isNull(_cursorIndexOfLockedIconUrl))
                {
                    _tmpLockedIconUrl = null;
                }
                else
                {
                    _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl);
                }
                final String _tmpLongDescription;
                if(_cursor.isNull(_cursorIndexOfLongDescription))
                {
                    _tmpLongDescription = null;
                }
                else
                {
                    _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
                }
                final String _tmpLockedLongDescription;
                if(_cursor.isNull(_cursorIndexOfLockedLongDescription))
                {
                    _tmpLockedLongDescription = null;
                }
                else
                {
                    _tmpLockedLongDescription = _cursor.getString(_cursorIndexOfLockedLongDescription);
                }
                final Long _tmpUnlockedAt;
                // Nullable times use a boxed Long so absence stays null; getLong alone gives an
                // implementation-defined result for NULL.
                if(_cursor.isNull(_cursorIndexOfUnlockedAt))
                {
                    _tmpUnlockedAt = null;
                }
                else
                {
                    _tmpUnlockedAt = _cursor.getLong(_cursorIndexOfUnlockedAt);
                }
                final Long _tmpOverrideUnlocked;
                if(_cursor.isNull(_cursorIndexOfOverrideUnlocked))
                {
                    _tmpOverrideUnlocked = null;
                }
                else
                {
                    _tmpOverrideUnlocked = _cursor.getLong(_cursorIndexOfOverrideUnlocked);
                }
                final Long _tmpServerModifiedAt;
                if(_cursor.isNull(_cursorIndexOfServerModifiedAt))
                {
                    _tmpServerModifiedAt = null;
                }
                else
                {
                    _tmpServerModifiedAt = _cursor.getLong(_cursorIndexOfServerModifiedAt);
                }
                // Category is an ordinal into AchievementCategory.values(): 0 is the first
                // constant. Any value outside 0 to count minus 1 throws
                // ArrayIndexOutOfBoundsException instead of returning null.
                final int _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                // Its only effect is to fail with NullPointerException when converters is null.
                database.converters.getClass();
                final AchievementCategory _tmpCategory_1;
                _tmpCategory_1 = AchievementCategory.values()[_tmpCategory];
                final String _tmpThirdPartyLabel;
                if(_cursor.isNull(_cursorIndexOfThirdPartyLabel))
                {
                    _tmpThirdPartyLabel = null;
                }
                else
                {
                    _tmpThirdPartyLabel = _cursor.getString(_cursorIndexOfThirdPartyLabel);
                }
                final long _tmpLocalTimestamp;
                // A primitive long with no null handling; the value is whatever getLong returns.
                _tmpLocalTimestamp = _cursor.getLong(_cursorIndexOfLocalTimestamp);
                final AchievementAccessors _tmpState;
                final int _tmpState_1 = _cursor.getInt(_cursorIndexOfState);
                database.converters.getClass();
                // A stored state that fromValue cannot map yields null and is turned into
                // IllegalStateException. A bad row therefore throws, rather than returning null
                // like an empty result.
                _tmpState = AchievementCategoryLookup.fromValue(_tmpState_1);
                if(_tmpState == null)
                {
                    throw new IllegalStateException(UnityPlayerActivity.adjustValue("2B081D040D15020152001F034C00140B09520D1F004F000413031E070843060F0C02165C1E0202061C0414161B011E43000D090E00040B1D080F1A1249011040310E09070411001F0B1E19321A0013005E4E1218154E081345050F034D0F1B0D0B4B"));
                }
                final int _tmpProgressSteps;
                // Copied as stored; the relationship between progress and total steps is not
                // checked here.
                _tmpProgressSteps = _cursor.getInt(_cursorIndexOfProgressSteps);
                final int _tmpTotalProgressSteps;
                _tmpTotalProgressSteps = _cursor.getInt(_cursorIndexOfTotalProgressSteps);
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                // Arguments must keep the constructor's order; adjacent same-typed values would
                // compile even if swapped.
                _result =
                        new AchievementEntry(_tmpId, _tmpTitle, _tmpDescription, _tmpIconUrl, _tmpLockedIconUrl, _tmpLongDescription,
                                _tmpLockedLongDescription, _tmpUnlockedAt, _tmpOverrideUnlocked, _tmpServerModifiedAt, _tmpCategory_1,
                                _tmpThirdPartyLabel, _tmpLocalTimestamp, _tmpState, _tmpProgressSteps, _tmpTotalProgressSteps, _tmpSortOrder);
            }
            else
            {
                // No row gives null, not an exception.
                _result = null;
            }
            return _result;
        }
        finally
        {
            // Closes the cursor, then release returns the query to Room's pool. Both run even if
            // the mapping threw.
            _cursor.close();
            query.release();
        }
    }
}
