package com.netflix.mediaclient.ui.menu.discoverylanding

import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType

/** The discovery menu that the menu button over the game opens (its home during play). */
class DiscoveryMenuActivity : NetflixActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, DiscoveryMenuFragment.newInstance(MenuSettingType.DISCOVERY_HOME_POST_PLAY))
                .commitNow()
        }
    }
}
