package com.netflix.games.social

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.scaffold.ContentScaffold
import app.compose.ui.PrivacySettingsScreenContent

/** The online-visibility screen: the privacy settings of the activity's view model in the scaffold. */
class ListSectionRenderer(val activity: OnlineVisibilityActivity) {
    @Composable
    fun render() {
        ContentScaffold {
            PrivacySettingsScreenContent(activity.onlineVisibilityViewModel, modifier = Modifier.fillMaxSize())
        }
    }
}
