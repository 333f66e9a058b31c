package crypto

import android.content.Context
import android.util.Base64
import androidx.room.RoomDatabase
import net.sqlcipher.database.SupportFactory
import java.security.SecureRandom

/** Keeps one database's encryption passphrase under [keyName] and hands it to SQLCipher. */
class DatabaseHelper(context: Context, private val keyName: String) {
    private val prefs = context.getSharedPreferences("nf_db_keys", Context.MODE_PRIVATE)

    fun hasKey(): Boolean = prefs.contains(keyName)

    fun isKeyPresent(): Boolean = hasKey()

    /** The stored passphrase; a new random one is made and stored the first time. */
    @Synchronized
    fun getPassphrase(): ByteArray {
        prefs.getString(keyName, null)?.let { return Base64.decode(it, Base64.NO_WRAP) }
        val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
        prefs.edit().putString(keyName, Base64.encodeToString(key, Base64.NO_WRAP)).commit()
        return key
    }

    fun <T : RoomDatabase> configure(builder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> =
        builder.openHelperFactory(SupportFactory(getPassphrase()))
}
