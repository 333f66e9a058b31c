/*
 * Shows the achievements screen: on first creation it inflates the layout and installs an
 * AchievementsFragment built from the recent-achievement IDs found in the launching intent, then
 * forwards network changes to that fragment, which it finds by tag. Callers start it through
 * startAchievementsActivity, which writes the IDs and the session key into the intent.
 * getRecentAchievementIds reads the IDs back under the same recentIdsExtraKey, so writing and
 * reading must keep using that one key.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class AchievementsActivity : SdkBaseActivity() {
  override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.AchievementsActivity

  override val uiScreen = AppView.achievementsList

  override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.achievements_activity)
    // The fragment is added only on a fresh start, because after recreation the fragment manager
    // restores the existing one. commitNow makes it findable by fragmentTag right away, which
    // onNetworkChange relies on.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
          .replace(
              R.id.container,
              AchievementsFragment.newInstance(getRecentAchievementIds(intent)),
              fragmentTag
          )
          .commitNow()
    }
  }

  /**
   * The fragment is found by the tag used in onCreate. The as? cast yields null when no matching
   * fragment is attached, and then nothing is forwarded.
   */
  override fun onNetworkChange() {
    super.onNetworkChange()

    (supportFragmentManager.findFragmentByTag(fragmentTag) as? AchievementsFragment)?.onNetworkChange()
  }

  companion object {
    private val recentIdsExtraKey = AchievementsEpoxyController.decodeString("")

    private val fragmentTag: String
      get() = AchievementsEpoxyController.decodeString("")

    /**
     * Returns null when the intent carries no such extra, and the fragment then receives null.
     */
    private fun getRecentAchievementIds(intent: Intent): ArrayList<String>? =
        intent.getStringArrayListExtra(recentIdsExtraKey)

    /**
     * @param recentAchievementIds IDs of recent achievements, passed on to the achievements
     * screen.
     *
     * @param newTask Whether to start the activity as a new task.
     */
    fun startAchievementsActivity(
        context: Context,
        recentAchievementIds: List<String>? = null,
        newTask: Boolean = false,
        netflixActivitySessionKey: String,
    ) {
      val intent = Intent(context, AchievementsActivity::class.java)
      if (newTask) {
        // The assignment replaces any flags already on the intent rather than adding to them.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
      // A null list writes no extra at all, while an empty list is still written as an empty
      // ArrayList.
      if (recentAchievementIds != null) {
        intent.putStringArrayListExtra(
            recentIdsExtraKey, recentAchievementIds.toCollection(ArrayList())
        )
      }
      NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
      context.startActivity(intent)
    }
  }
}
