/*
 * Hosts the blocked-players screen as a Compose activity: onCreate gets a ScreenViewModel from
 * BlockedPlayersViewModelFactory, subscribes to its events and renders BlockedPlayersContent
 * inside a provider for a lazily built ImageRepository. Events from the view model come back to
 * handleEvent, which handles back presses and connectivity requests. The current connection state
 * is pushed into the view model on start, on each network change reported by the base activity,
 * and whenever the view model asks for it. Other code opens the screen through the companion
 * launch, which attaches a session key to the intent.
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
import base.BlockedPlayersViewModelFactory
import base.OnBack
import base.OnConnectivityChanged
import base.OnFindFriends
import base.OnNavigateChildAccount
import app.base.ScreenViewModel
import app.social.SocialFactory
import com.netflix.cl.model.AppView
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ConnectivityUtil

class BlockedPlayersActivity : SdkBaseActivity() {

  override val netflixActivityName = NetflixActivityName.BlockedPlayersActivity
  override val netflixActivityResult = NetflixActivityResult.EndUiFlow

  override val uiScreen: AppView
    get() = AppView.gameSocialFriendsMenu

  /**
   * Built on first access, which happens during composition in onCreate's setContent, so one
   * repository serves the whole screen.
   */
  private val imageRepository by lazy { ImageRepository.create(this) }
  /**
   * Assigned in onCreate before onStart reads it; the Android lifecycle always calls onCreate
   * first, so onStart never sees it unset.
   */
  lateinit var blockedPlayersViewModel: ScreenViewModel
  private val dependencies = SocialFactory.createComponents()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    WindowCompat.setDecorFitsSystemWindows(window, false)
    blockedPlayersViewModel = ViewModelProvider(this, BlockedPlayersViewModelFactory(dependencies)).get(ScreenViewModel::class.java)
    blockedPlayersViewModel.events.observe(this, ::handleEvent)
    setContent { ImageRepositoryComposables.ProvideLocalImageRepository(imageRepository) { BlockedPlayersContent(this).render() } }
  }

  private fun handleEvent(event: AbstractBase) {
    when (event) {
      OnNavigateChildAccount -> {}
      OnFindFriends -> {}
      OnBack -> {
        onBackPressedDispatcher.onBackPressed()
      }
      // The view model can request a fresh reading; the answer is computed here because
      // ConnectivityUtil needs this activity as the Context.
      OnConnectivityChanged -> {
        blockedPlayersViewModel.onConnectivityChanged(ConnectivityUtil.isConnected(this))
      }
    }
  }

  override fun onNetworkChange() {
    super.onNetworkChange()
    blockedPlayersViewModel.onConnectivityChanged(ConnectivityUtil.isConnected(this))
  }

  override fun onStart() {
    super.onStart()
    blockedPlayersViewModel.onConnectivityChanged(ConnectivityUtil.isConnected(this))
  }

  companion object {
    fun launch(context: Context, newTask: Boolean = false) {
      val launchIntent = Intent(context, BlockedPlayersActivity::class.java)
      if (newTask) {
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
      NetflixActivity.addNetflixActivitySessionKey(
        launchIntent,
        NetflixActivitySessionKeyGenerator.generate("blockedPlayersActivity")
      )
      return context.startActivity(launchIntent)
    }
  }
}
