/*
 * Wraps the friends-list body in the shared ContentScaffold, building a fresh body each time the
 * scaffold's content runs.
 */
package com.netflix.games.social

import androidx.compose.runtime.Composable
import app.compose.scaffold.ContentScaffold

class FriendsListContent(val activity: FriendsListActivity) {
    @Composable
    fun render() {
        ContentScaffold {
            FriendsListBody(activity).render()
        }
    }
}
