/*
 * Hosts the friends-list screen as a Compose activity: onCreate gets a SuggestionsViewModel from
 * FriendsListViewModelFactory, observes its events and renders FriendsListContent inside a
 * provider for a lazily built ImageRepository. handleEvent maps each event to an action: going
 * back, sending the finish broadcast on child-account navigation, opening FindFriendsActivity, or
 * passing the connection state back to the view model. The same state is also pushed on start and
 * on each network change. The companion launch builds the intent and tags it with a session key.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.image.ImageRepositoryComposables
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import app.base.AbstractBase
import base.FriendsListViewModelFactory
import base.OnBack
import base.OnConnectivityChanged
import base.OnFindFriends
import base.OnNavigateChildAccount
import app.base.SuggestionsViewModel
import app.social.SocialFactory
import com.netflix.cl.model.AppView
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ConnectivityUtil

class FriendsListActivity : SdkBaseActivity() {

  override val netflixActivityName = NetflixActivityName.FriendsListActivity
  override val netflixActivityResult = NetflixActivityResult.EndUiFlow

  override val uiScreen: AppView
    get() = AppView.gameSocialFriendsMenu

  private val imageRepository by lazy { ImageRepository.create(this) }
  lateinit var friendsListViewModel: SuggestionsViewModel
  private val dependencies = SocialFactory.createComponents()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    WindowCompat.setDecorFitsSystemWindows(window, false)
    friendsListViewModel = ViewModelProvider(this, FriendsListViewModelFactory(dependencies)).get(SuggestionsViewModel::class.java)
    friendsListViewModel.events.observe(this, ::handleEvent)
    setContent { ImageRepositoryComposables.ProvideLocalImageRepository(imageRepository) { FriendsListContent(this).render() } }
  }

  private fun handleEvent(event: AbstractBase) {
    when (event) {
      OnNavigateChildAccount -> {
        sendFinishNetflixActivitiesBroadcast()
      }
      OnBack -> {
        onBackPressedDispatcher.onBackPressed()
      }
      OnFindFriends -> {
        // Launched with newTask left false, since this activity is itself an Activity context and
        // the find-friends screen can join the current task.
        FindFriendsActivity.launch(this)
      }
      OnConnectivityChanged -> {
        friendsListViewModel.onConnectivityChanged(ConnectivityUtil.isConnected(this))
      }
    }
  }

  override fun onNetworkChange() {
    super.onNetworkChange()
    friendsListViewModel.onConnectivityChanged(ConnectivityUtil.isConnected(this))
  }

  override fun onStart() {
    super.onStart()
    // Refreshed on each start, so the view model holds the current state every time the screen
    // becomes visible, not only the state it had at creation.
    friendsListViewModel.onConnectivityChanged(ConnectivityUtil.isConnected(this))
  }

  companion object {
    fun launch(context: Context, newTask: Boolean = false) {
      val launchIntent = Intent(context, FriendsListActivity::class.java)
      if (newTask) {
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
      NetflixActivity.addNetflixActivitySessionKey(
        launchIntent,
        NetflixActivitySessionKeyGenerator.generate("friendsListActivity")
      )
      return context.startActivity(launchIntent)
    }
  }
}
