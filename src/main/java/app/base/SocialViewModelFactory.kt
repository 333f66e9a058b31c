/*
 * Builds SocialListViewModel instances for ViewModelProvider from one repository and rejects any
 * other requested class.
 */
package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.social.SocialRepoImpl
import com.netflix.games.social.ui.SocialRepo

class SocialViewModelFactory(
    socialRepo: SocialRepoImpl
) : ViewModelProvider.Factory {

    private val socialRepo: SocialRepo = socialRepo

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(SocialListViewModel::class.java)) {
            SocialListViewModel(socialRepo) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
}
