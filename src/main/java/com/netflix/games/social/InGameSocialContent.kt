/*
 * Wraps the in-game social body in the shared ContentScaffold, building a fresh body each time its
 * content runs.
 */
package com.netflix.games.social

import androidx.compose.runtime.Composable
import app.compose.scaffold.ContentScaffold

class InGameSocialContent(val activity: InGameSocialActivity) {
    @Composable
    fun render() {
        ContentScaffold {
            InGameSocialBody(activity).render()
        }
    }
}
