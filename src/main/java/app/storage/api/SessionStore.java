/*
 * Declares asynchronous token storage: save, load and delete suspend through a Continuation,
 * observeTokens streams updates, and clearTokens runs synchronously.
 */
package app.storage.api;

import android.content.Context;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface SessionStore {
    Object saveToken(Context context, String str, Continuation continuation);
    Object loadToken(String str, Continuation continuation);
    Flow observeTokens();
    void clearTokens(Context context, String str);
    Object deleteToken(String str, Continuation continuation);
}
