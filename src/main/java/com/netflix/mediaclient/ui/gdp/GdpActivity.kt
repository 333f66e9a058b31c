package com.netflix.mediaclient.ui.gdp

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModel
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModelFactory
import com.netflix.mediaclient.util.ListSectionLambda
import unnamed.GameFeaturesHelper

// The game detail page of the game that ListSectionLambda.openGameDetails hands it.
class GdpActivity : NetflixActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gameId = intent.getIntExtra(ListSectionLambda.EXTRA_GAME_ID, -1)
        val sharedMetadataUUID = intent.getStringExtra(ListSectionLambda.EXTRA_SHARED_METADATA_UUID)
        // The fragment's argument keys are hidden strings that read the same, so the game id does not
        // reach it there: the page's view model is made for the game first, and the fragment finds it.
        ViewModelProvider(this, GdpViewModelFactory(GameFeaturesHelper.getGameFeatures(), gameId, sharedMetadataUUID))
            .get(GdpViewModel::class.java)
        if (savedInstanceState == null) {
            val trackingInfo = GameTrackingInfo.fromString(intent.getStringExtra(ListSectionLambda.EXTRA_TRACKING_INFO)!!)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, GdpFragment.newInstance(gameId, sharedMetadataUUID.orEmpty(), trackingInfo))
                .commitNow()
        }
    }

    companion object {
        // The files' hidden strings are not decoded: the value comes back unchanged.
        @JvmStatic
        fun dMi(value: String): String = value
    }
}
