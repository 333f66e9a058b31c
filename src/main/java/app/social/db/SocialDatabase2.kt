package app.social.db

import com.netflix.games.social.db.SocialPlayerEntry
import kotlinx.coroutines.flow.Flow

/** Queries of social_player_table; SocialPlayerDao implements them on Room. */
interface SocialDatabase2 {
    suspend fun getEntry(profileGuid: String, ucid: String): SocialPlayerEntry?

    fun getEntryFlow(profileGuid: String, ucid: String): Flow<SocialPlayerEntry?>

    suspend fun insert(entry: SocialPlayerEntry)

    suspend fun existsPlayers(): Boolean

    suspend fun queryProfileEntries(profileGuid: String): List<SocialPlayerEntry>

    fun observeProfileEntries(profileGuid: String): Flow<List<SocialPlayerEntry>>

    fun getEntriesFlow(profileGuid: String, relationship: ConnectionState): Flow<List<SocialPlayerEntry>>

    suspend fun getNotificationsInternal(profileGuid: String): List<SocialPlayerEntry>

    fun getNotificationsInternalFlow(profileGuid: String): Flow<List<SocialPlayerEntry>>
}
