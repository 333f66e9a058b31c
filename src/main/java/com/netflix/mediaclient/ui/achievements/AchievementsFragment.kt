package com.netflix.mediaclient.ui.achievements

import achievements.data.AchievementAccessors
import account.sync.SyncAgent
import app.achievements2.AchievementRepository
import app.data.ItemList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.util.ConnectivityUtil
import kotlinx.coroutines.launch

/** The achievements row of the current profile, read from the achievements store as it syncs. */
class AchievementsFragment : NetflixFragment() {
    private var controller: AchievementsEpoxyController? = null
    private var state = AchievementsState()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recentIds = arguments?.getStringArrayList(RECENT_IDS)?.toSet()
        val epoxyController = AchievementsEpoxyController(requireContext(), recentIds, showOfflineIfNeeded = true)
        controller = epoxyController
        return EpoxyRecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setController(epoxyController)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        show(state.copy(offline = !ConnectivityUtil.isConnected(requireContext())))
        val agents = NetflixPlatformProvider.netflixPlatform?.agentManager
        val userAgent = agents?.getAgent(UserAgent::class.java) as? UserAgent ?: return
        val sync = (agents?.getAgent(SyncAgent::class.java) as? SyncAgent)?.settingsStore ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val repository = AchievementRepository(requireContext().applicationContext, userAgent, sync.repository, sync.graphQl)
                repository.observeAchievements(ItemList(AchievementAccessors.defaultIds())).collect { entries ->
                    show(state.copy(achievements = entries.map { it.toScreenModel() }))
                }
            } catch (e: Exception) {
                Log.e("nf_achievements", "achievements not read: $e")
            }
        }
    }

    /** Shows or drops the offline notice as the connection changes. */
    fun onNetworkChange() {
        if (view != null) show(state.copy(offline = !ConnectivityUtil.isConnected(requireContext())))
    }

    private fun show(newState: AchievementsState) {
        state = newState
        controller?.setData(newState)
    }

    override fun onDestroyView() {
        controller = null
        super.onDestroyView()
    }

    companion object {
        private const val RECENT_IDS = "recent_achievement_ids"

        fun newInstance(recentAchievementIds: ArrayList<String>?): AchievementsFragment = AchievementsFragment().apply {
            arguments = Bundle().apply { putStringArrayList(RECENT_IDS, recentAchievementIds) }
        }

        /** A stored entry as the screen shows it: unlocked (with its claim time) or locked, maybe hidden. */
        internal fun AchievementEntry.toScreenModel(): Achievement = Achievement(
            b, c, d, e,
            if (AchievementAccessors.isCompletedState(n_3)) AchievementStatus.Unlocked(j)
            else AchievementStatus.Locked(n_3 == AchievementAccessors.HIDDEN),
        )
    }
}
