/*
 * Wraps the blocked-players body in the shared ContentScaffold, building a fresh body each time
 * the scaffold's content runs.
 */
package com.netflix.games.social

import androidx.compose.runtime.Composable
import app.compose.scaffold.ContentScaffold

class BlockedPlayersContent(val activity: BlockedPlayersActivity) {
    @Composable
    fun render() {
        ContentScaffold {
            BlockedPlayersBody(activity).render()
        }
    }
}
