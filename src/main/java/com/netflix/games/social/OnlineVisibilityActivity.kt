/*
 * Hosts the online-visibility Compose screen: onCreate fetches the view model, subscribes to its
 * events and sets the content, after which start and network callbacks feed it the current network
 * state. handleEvent turns view-model events into Android actions such as back navigation or a
 * broadcast finishing Netflix activities. The companion's start builds the launching intent with a
 * session key.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import app.base.AbstractBase
import base.OnFindFriends
import base.OnNavigateChildAccount
import base.OnConnectivityChanged
import app.base.OnlineVisibilityViewModel
import app.base.OnlineVisibilityViewModelFactory
import base.OnBack
import app.social.SocialFactory
import com.netflix.cl.model.AppView
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ConnectivityUtil

/**
 * The ViewModel is kept across configuration changes; connectivity is pushed to it on every start,
 * on each network change and on the OnConnectivityChanged event.
 */
class OnlineVisibilityActivity : SdkBaseActivity() {

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.OnlineVisibilityActivity

    private val imageRepository by lazy { createImageRepository(this) }
    lateinit var onlineVisibilityViewModel: OnlineVisibilityViewModel
    val viewModelFactory = SocialFactory.createComponents()

    override val netflixActivityResult: NetflixActivityResult =
        NetflixActivityResult.EndUiFlow

    override fun onStart() {
        super.onStart()
        // Relies on onCreate having assigned the lateinit view model first, which the Android
        // lifecycle ensures; an earlier read throws UninitializedPropertyAccessException.
        onlineVisibilityViewModel.onConnectivityChanged(ConnectivityUtil.networkState(this))
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        onlineVisibilityViewModel.onConnectivityChanged(ConnectivityUtil.networkState(this))
    }

    private fun createImageRepository(activity: OnlineVisibilityActivity): ImageRepository {
        return ImageRepository.from(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window draw behind the system bars, so the Compose content must handle insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The factory is used only when no stored instance exists for this activity; after
        // recreation the existing one is returned.
        onlineVisibilityViewModel =
            ViewModelProvider(
                owner = this,
                factory = OnlineVisibilityViewModelFactory(viewModelFactory),
            ).get(OnlineVisibilityViewModel::class.java)
        onlineVisibilityViewModel.events.observe(this) { event -> handleEvent(event) }
        setContent { ListSectionRenderer(this).render() }
    }

    private fun handleEvent(event: AbstractBase) {
        // Used as a statement, so event types without a branch fall through and are ignored.
        when (event) {
            OnNavigateChildAccount -> {
                sendFinishNetflixActivitiesBroadcast()
            }

            OnBack -> {
                // Goes through the dispatcher so any registered back callbacks run before the
                // default finish.
                onBackPressedDispatcher.onBackPressed()
            }

            // Nothing to do for this event.
            OnFindFriends -> {}

            OnConnectivityChanged -> {
                // The event carries no data, so the current network state is read here and passed
                // back.
                onlineVisibilityViewModel.onConnectivityChanged(
                    ConnectivityUtil.networkState(this),
                )
            }
        }
    }

    override val uiScreen: AppView = AppView.gameSocialFriendsMenu

    companion object {
        fun start(
            context: Context,
            newTask: Boolean = false,
        ) {
            val intent =
                Intent(context, OnlineVisibilityActivity::class.java).apply {
                    if (newTask) {
                        // Needed when context is not an Activity; setFlags replaces all flags,
                        // which is harmless on a fresh intent.
                        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // Each launch attaches a key generated from a fixed tag for this activity.
                    NetflixActivity.addNetflixActivitySessionKey(
                        this,
                        NetflixActivitySessionKeyGenerator.generate("onlineVisibilityActivity"),
                    )
                }
            context.startActivity(intent)
        }
    }
}
