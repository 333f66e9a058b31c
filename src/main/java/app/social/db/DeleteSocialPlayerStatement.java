/*
 * Provides a reusable Room SQL statement that deletes rows matching both a profile GUID and a
 * UCID.
 */
package app.social.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteSocialPlayerStatement extends SharedSQLiteStatement {
    final SocialPlayerDao owner;

    public DeleteSocialPlayerStatement(SocialPlayerDao socialPlayerDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.owner = socialPlayerDao;
    }

    @Override
    public String createQuery() {
        // Callers bind profile_guid at index 1 and ucid at index 2; a row is removed only when
        // both match.
        return "DELETE FROM social_player_table WHERE profile_guid = ? and ucid = ?";
    }
}
