package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.FriendsViewModel
import app.social.SocialRepoImpl

/** Builds the find-friends view model on the social repository. */
class FindFriendsViewModelFactory(private val socialRepo: SocialRepoImpl) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(FriendsViewModel::class.java)) {
            FriendsViewModel(socialRepo) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
}
