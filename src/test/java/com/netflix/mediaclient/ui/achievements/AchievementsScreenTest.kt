package com.netflix.mediaclient.ui.achievements

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.ui.epoxy_models.api.SpacerModel_
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        row.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        row.layout(0, 0, 4000, 1000)
        ShadowLooper.idleMainLooper()

        // Three cards with one gap where the unlocked sublist ends and the locked one starts.
        val models = controller.adapter.copyOfModels
        assertEquals(4, models.size)
        assertTrue(models[1] is SpacerModel_)
        val cards = models.filterIsInstance<AchievementCardModel_>()
        assertEquals(listOf("First win", activity.getString(R.string.achievement_hidden_title), "Collector"), cards.map { it.title })
        assertEquals(listOf(SublistTitlesController.SublistType.UNLOCKED, SublistTitlesController.SublistType.LOCKED, SublistTitlesController.SublistType.LOCKED), cards.map { it.sublistType })
        // The first card is on screen with its title.
        assertEquals("First win", ((row.getChildAt(0) as LinearLayout).getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun theCardsListReadsTheAttributesOfALayout() {
        val activity = Robolectric.buildActivity(AchievementsActivity::class.java).setup().get()
        val attributes = Robolectric.buildAttributeSet().addAttribute(android.R.attr.descendantFocusability, "blocksDescendants").build()
        assertEquals(ViewGroup.FOCUS_BLOCK_DESCENDANTS, EpoxyRecyclerView(activity, attributes).descendantFocusability)
    }
}
