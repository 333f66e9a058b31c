package app.storage.api

import android.content.Context
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.flow.Flow

/**
 * A plugin of the games menu button: its token flow signals new notifications, saveToken builds
 * the view for a token, loadToken acts on it and clearTokens handles a click. (SessionStore.java is
 * its Java view, whose Continuation methods suspend functions cannot implement; it stays out.)
 */
interface SessionStore {
    suspend fun saveToken(context: Context, tokenId: String): NotificationsView?

    suspend fun loadToken(tokenId: String)

    fun observeTokens(): Flow<*>

    fun clearTokens(context: Context, tokenId: String)

    suspend fun deleteToken(tokenId: String)
}
