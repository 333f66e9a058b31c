/*
 * Wraps the find-friends body in the shared ContentScaffold, building a fresh body each time the
 * scaffold's content runs.
 */
package com.netflix.games.social

import androidx.compose.runtime.Composable
import app.compose.scaffold.ContentScaffold

class FindFriendsContent(val activity: FindFriendsActivity) {
    @Composable
    fun render() {
        ContentScaffold {
            FindFriendsBody(activity).render()
        }
    }
}
