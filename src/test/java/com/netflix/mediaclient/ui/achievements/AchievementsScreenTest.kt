package com.netflix.mediaclient.ui.achievements

import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AchievementsScreenTest {
    @Test
    fun screenOpensAndShowsCardsBySublist() {
        val activity = Robolectric.buildActivity(AchievementsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as AchievementsFragment
        val row = fragment.requireView() as EpoxyRecyclerView

        val controller = AchievementsEpoxyController(activity)
        row.setController(controller)
        controller.setData(
            AchievementsState(
                achievements = listOf(
                    Achievement("a1", "First win", "Win a match", null, AchievementStatus.Unlocked(1_767_225_600_000)),
                    Achievement("a2", "Secret", "Find the room", null, AchievementStatus.Locked(isHidden = true)),
                    Achievement("a3", "Collector", "Find ten keys", null, AchievementStatus.Locked(isHidden = false)),
                ),
            ),
        )
        row.measure(0, 0)
        row.layout(0, 0, 4000, 1000)
        ShadowLooper.idleMainLooper()

        // Three cards with one gap where the unlocked sublist ends and the locked one starts.
        assertEquals(4, controller.adapter.itemCount)
        val titles = (0 until row.childCount).mapNotNull { (row.getChildAt(it) as? LinearLayout)?.getChildAt(1) as? TextView }
            .map { it.text.toString() }
        assertEquals(listOf("First win", activity.getString(R.string.achievement_hidden_title), "Collector"), titles)
    }
}
