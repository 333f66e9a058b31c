/*
 * Keeps social player entries for a profile in a Room database encrypted with SQLCipher, and
 * passes every read and write to its socialPlayerDao. Each method first awaits ensureDatabase,
 * which builds the database on the IO dispatcher under a mutex and caches it in the shared
 * database field. Write methods pass socialEventHandler to the DAO along with the data. Observe
 * methods return cold flows that open the database only when collected and then follow the DAO's
 * flow.
 */
package app.social.db

import android.content.Context
import androidx.room.Room
import com.netflix.games.social.db.*
import app.social.SocialEventForwarder
import app.social.graphql.SocialPlayerServerEntry as SocialPlayerEntry2
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialDatabase
import com.netflix.mediaclient.Log
import crypto.DatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import net.sqlcipher.database.SupportFactory
import social.notification.NotificationItem

class SocialDbManager(
    val context: Context,
    private val socialEventHandler: SocialEventForwarder
) : SocialPlayerRepository {
    /**
     * Supplies the passphrase that SupportFactory uses to open the SQLCipher database when
     * ensureDatabase first builds it.
     */
    private val keyProvider = DatabaseHelper(context, "social_db_encryption_key")
    /**
     * Stays null until the first ensureDatabase call, is set only while dbMutex is held, and is
     * then reused by every later call.
     */
    private var database: SocialDatabase? = null
    private val dbMutex = Mutex()

    // Opens the encrypted database once and hands out the same instance afterwards
    suspend fun ensureDatabase() = withContext(Dispatchers.IO) {
        // The lock makes the null check and the build a single step, so coroutines racing on first
        // use cannot each build their own Room instance; later callers just get the cached one.
        dbMutex.withLock {
            database ?: Room.databaseBuilder(context, SocialDatabase::class.java, "socialdbmanager-database")
                .openHelperFactory(SupportFactory(keyProvider.getPassphrase())).build().also { database = it }
        }
    }

    suspend fun insertEntries(entries: List<SocialPlayerEntry2>) {
        ensureDatabase().socialPlayerDao().syncPlayers(entries, socialEventHandler)
    }

    /**
     * The database is opened only when this flow is collected, after which flatMapConcat switches
     * to the DAO's flow of the profile's entries; observePlayer, observeRelationship and
     * observeNotifications work the same way.
     */
    fun observeEntries(profileGuid: String) = flow { emit(ensureDatabase()) }.flatMapConcat { it.socialPlayerDao().observeProfileEntries(profileGuid) }

    suspend fun queryProfileEntries(profileGuid: String) = ensureDatabase().socialPlayerDao().queryProfileEntries(profileGuid)

    suspend fun handleNotifications(profileGuid: String, notifications: List<NotificationItem>) {
        // Reads notifications[0] for the log, so the list must be non-empty before the DAO applies
        // it.
        Log.d("nf_socialDbManager", "onNotified ${notifications.size}, ${(notifications[0]).type}:${(notifications.get(0)).id}")
        ensureDatabase().socialPlayerDao().applyNotifications(profileGuid, notifications, socialEventHandler)
    }

    fun observePlayer(profileGuid: String, playerUcid: String) = flow { emit(ensureDatabase()) }.flatMapConcat { it.socialPlayerDao().observePlayer(profileGuid, playerUcid) }

    suspend fun logEntriesForProfile(profileGuid: String?, source: String) {
        // A null profile returns here, before the database is opened.
        if (profileGuid == null) return Unit
        val entries = ensureDatabase().socialPlayerDao().queryProfileEntries(profileGuid)
        Log.d("nf_socialDbManager", "profileGuid = $profileGuid, entries.size = ${entries.size}, source = $source")
        entries.forEach { entry ->
            Log.d("nf_socialDbManager", " ${entry.ucid}:  ${entry.relationship}, ${entry.presenceTimestamp} -- ${entry.handle} ")
        }
    }

    suspend fun updatePresence(profileGuid: String, playerUcid: String, presence: PresenceStatus, lastSeenTimestamp: Long) {
        ensureDatabase().socialPlayerDao().updatePlayerEntry(profileGuid, playerUcid, presence, lastSeenTimestamp, null, null, socialEventHandler)
    }

    suspend fun updateRelationship(profileGuid: String, playerUcid: String, relationship: ConnectionState) {
        ensureDatabase().socialPlayerDao().updateRelationship(profileGuid, playerUcid, relationship, socialEventHandler)
    }

    fun observeRelationship(profileGuid: String, socialRelationship: ConnectionState) = flow { emit(ensureDatabase()) }.flatMapConcat { it.socialPlayerDao().observePlayersByRelationship(profileGuid, socialRelationship) }

    suspend fun upsertPlayer(player: SocialPlayerEntry2) {
        ensureDatabase().socialPlayerDao().syncPlayer(player, socialEventHandler)
    }

    fun observeNotifications(profileGuid: String) = flow { emit(ensureDatabase()) }.flatMapConcat { it.socialPlayerDao().observeNotifications(profileGuid) }

    /** Stores the given players for the profile with their relationship, handle, avatar and presence. */
    suspend fun addPlayers(profileGuid: String, players: List<app.social2.SocialPlayer>) = insertEntries(players.map {
        // Each SocialPlayer becomes one entry: id goes to ucid, displayName to handle and
        // profileUrl to avatarUrl; a platform of Available becomes ONLINE and any other value
        // OFFLINE.
        SocialPlayerEntry2(
            profileGuid = profileGuid,
            ucid = it.id,
            socialRelationship = it.presence,
            handle = it.displayName,
            avatarUrl = it.profileUrl,
            presence = if (it.platform == app.presence.PresenceStatus2.Available) PresenceStatus.ONLINE else PresenceStatus.OFFLINE,
        )
    })

    suspend fun fetchNotifications(profileGuid: String): List<NotificationItem> {
        // Writes the profile's stored entries to the log, tagged with this source string, before
        // the notifications are read.
        logEntriesForProfile(profileGuid, "getNotifications")
        return ensureDatabase().socialPlayerDao().getNotifications(profileGuid)
    }

    companion object ChronologicalUserProvider {
        const val DEFAULT_FLAG = 0
    }
}
