package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.SuggestionsViewModel
import app.social.SocialRepoImpl

/** Builds the friends list view model on the social repository. */
class FriendsListViewModelFactory(private val socialRepo: SocialRepoImpl) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(SuggestionsViewModel::class.java)) {
            SuggestionsViewModel(socialRepo) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
}
