/*
 * Wraps an Android Context so it can serve as an AgentContext.
 */
package app.backend

import android.content.Context

class AppContextHolder(val appContext: Context) : AgentContext {
    companion object
}
