/*
 * Shows the in-game card for a single player, whose id must arrive as an intent extra written by
 * the companion launch. onCreate reads that id and, if it is missing, logs and finishes at once;
 * otherwise it gets a SocialListViewModel, loads the player only on first creation, and renders
 * InGameSocialContent with a lazily built ImageRepository. View-model events are collected as a
 * coroutine stream, and only OnBack acts, closing the activity.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.image.ImageRepositoryComposables
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.OnBack
import app.base.SocialListViewModel
import app.base.SocialViewModelFactory
import app.social.SocialFactory
import com.netflix.cl.model.AppView
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName
import com.netflix.mediaclient.ui.SdkBaseActivity
import kotlinx.coroutines.launch

class InGameSocialActivity : SdkBaseActivity() {

  override val netflixActivityName = NetflixActivityName.InGameSocialActivity
  override val netflixActivityResult = NetflixActivityResult.EndUiFlow

  override val uiScreen: AppView
    get() = AppView.gameSocialInGamePlayerCard

  private val imageRepository by lazy { ImageRepository.create(this) }
  lateinit var inGameSocialViewModel: SocialListViewModel
  private val dependencies = SocialFactory.createComponents()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    WindowCompat.setDecorFitsSystemWindows(window, false)

    val playerId = extractPlayerId(intent)
    // launch always writes a non-null id under a private key, so null means the intent was built
    // elsewhere; the method returns before the view model or content are set up, leaving the
    // lateinit field unassigned.
    if (playerId == null) {
      Log.error(TAG, "Unable to start InGameSocialActivity: playerId is null")
      finish()
      return
    }

    inGameSocialViewModel = ViewModelProvider(this, SocialViewModelFactory(dependencies)).get(SocialListViewModel::class.java)
    // Load the player only on first creation, not when the activity is recreated.
    if (savedInstanceState == null) {
      inGameSocialViewModel.loadPlayer(playerId)
    }

    setContent { ImageRepositoryComposables.ProvideLocalImageRepository(imageRepository) { InGameSocialContent(this).render() } }

    // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed;
    // OnBack calls finish directly instead of going through the back dispatcher.
    lifecycleScope.launch {
      inGameSocialViewModel.events.collect { event ->
        when (event) {
          OnBack -> {
            finish()
          }
          else -> {}
        }
      }
    }
  }

  companion object {
    private const val TAG = "InGameSocialActivity"
    /**
     * Prefixed with TAG so the extra key belongs to this activity; launch and extractPlayerId
     * share it, keeping writer and reader matched.
     */
    private const val SOCIAL_PLAYER_ID = "${TAG}.SOCIAL_PLAYER_ID"

    fun launch(context: Context, playerId: String, newTask: Boolean = false) {
      val launchIntent = Intent(context, InGameSocialActivity::class.java).apply {
        putExtra(SOCIAL_PLAYER_ID, playerId)
      }
      if (newTask) {
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
      NetflixActivity.addNetflixActivitySessionKey(
        launchIntent,
        NetflixActivitySessionKeyGenerator.generate("inGameSocialActivity")
      )
      return context.startActivity(launchIntent)
    }

    private fun extractPlayerId(intent: Intent): String? {
      return intent.getStringExtra(SOCIAL_PLAYER_ID)
    }
  }
}
