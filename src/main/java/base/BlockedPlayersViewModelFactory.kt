package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.ScreenViewModel
import app.social.SocialRepoImpl

/** Builds the blocked players view model on the social repository. */
class BlockedPlayersViewModelFactory(private val socialRepo: SocialRepoImpl) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(ScreenViewModel::class.java)) {
            ScreenViewModel(socialRepo) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
}
