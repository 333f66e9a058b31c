/*
 * Hosts the find-friends screen as a Compose activity: onCreate gets a FriendsViewModel from
 * FindFriendsViewModelFactory, observes its events and renders FindFriendsContent inside a
 * provider for a lazily built ImageRepository. handleEvent turns view-model events into actions:
 * going back, sending the base activity's finish broadcast on child-account navigation, and
 * answering connectivity requests. Connection state also reaches the view model on start and on
 * each network change. The companion launch builds the intent and tags it with a session key.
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
import base.FindFriendsViewModelFactory
import app.base.FriendsViewModel
import base.OnBack
import base.OnConnectivityChanged
import base.OnFindFriends
import base.OnNavigateChildAccount
import app.social.SocialFactory
import com.netflix.cl.model.AppView
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ConnectivityUtil

class FindFriendsActivity : SdkBaseActivity() {

  override val netflixActivityName = NetflixActivityName.FindFriendsActivity
  override val netflixActivityResult = NetflixActivityResult.EndUiFlow

  override val uiScreen: AppView
    get() = AppView.gameSocialFriendsMenu

  private val imageRepository by lazy { ImageRepository.create(this) }
  lateinit var findFriendsViewModel: FriendsViewModel
  private val dependencies = SocialFactory.createComponents()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // ViewModelProvider keeps the same FriendsViewModel across configuration changes, so the
    // factory and dependencies only take effect when none exists yet for this activity.
    findFriendsViewModel = ViewModelProvider(this, FindFriendsViewModelFactory(dependencies)).get(FriendsViewModel::class.java)
    findFriendsViewModel.events.observe(this, ::handleEvent)
    setContent { ImageRepositoryComposables.ProvideLocalImageRepository(imageRepository) { FindFriendsContent(this).render() } }
  }

  private fun handleEvent(event: AbstractBase) {
    when (event) {
      OnNavigateChildAccount -> {
        // Rather than opening another screen, a child-account navigation event sends the base
        // activity's finish broadcast.
        sendFinishNetflixActivitiesBroadcast()
      }
      OnBack -> {
        onBackPressedDispatcher.onBackPressed()
      }
      OnFindFriends -> {}
      OnConnectivityChanged -> {
        findFriendsViewModel.onConnectivityChanged(ConnectivityUtil.isConnected(this))
      }
    }
  }

  override fun onNetworkChange() {
    super.onNetworkChange()
    findFriendsViewModel.onConnectivityChanged(ConnectivityUtil.isConnected(this))
  }

  override fun onStart() {
    super.onStart()
    findFriendsViewModel.onConnectivityChanged(ConnectivityUtil.isConnected(this))
  }

  companion object {
    fun launch(context: Context, newTask: Boolean = false) {
      val launchIntent = Intent(context, FindFriendsActivity::class.java)
      // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity, such as an application
      // context; the assignment replaces the freshly built intent's flags, which start at zero.
      if (newTask) {
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
      NetflixActivity.addNetflixActivitySessionKey(
        launchIntent,
        NetflixActivitySessionKeyGenerator.generate("findFriendActivity")
      )
      return context.startActivity(launchIntent)
    }
  }
}
