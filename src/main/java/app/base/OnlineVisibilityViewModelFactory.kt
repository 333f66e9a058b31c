package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.social.SocialRepoImpl
import com.netflix.games.social.ui.SocialRepo

/** Builds the online-visibility view model on the social repository. */
class OnlineVisibilityViewModelFactory(socialRepo: SocialRepoImpl) : ViewModelProvider.Factory {
    private val socialRepo: SocialRepo = socialRepo

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(OnlineVisibilityViewModel::class.java)) {
            OnlineVisibilityViewModel(socialRepo) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
}
