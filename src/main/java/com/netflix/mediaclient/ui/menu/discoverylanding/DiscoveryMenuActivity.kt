package com.netflix.mediaclient.ui.menu.discoverylanding

import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.menu.MenuActivityCallbacks
import com.netflix.mediaclient.ui.menu.MenuSettingType

/** The discovery menu that the menu button over the game opens (its home during play). */
class DiscoveryMenuActivity : SdkBaseActivity() {
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName? = null

    override val netflixActivityResult = NetflixActivityResult.EndUiFlow

    override val uiScreen: AppView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, DiscoveryMenuFragment.newInstance(MenuSettingType.DISCOVERY_HOME_POST_PLAY))
                .commitNow()
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()

        (supportFragmentManager.findFragmentById(android.R.id.content) as? MenuActivityCallbacks)?.onNetworkChange()
    }
}
