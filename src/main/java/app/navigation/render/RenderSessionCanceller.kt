/*
 * Cancels one app view's render session in an activity. While holding the tracker's lock, it finds
 * the activity's stack index and reports a navigation for the view when the stack counts allow it.
 * It then removes the matching entry and, if that entry holds a session id other than -1, ends the
 * activity's navigation session as Canceled and closes the logger session. The shorter overload
 * always searches from the newest entry, and an unknown activity or view only logs a warning.
 */
package app.navigation.render

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.unity3d.player.UnityPlayerActivity
import session.ExistsQuery
import session.SessionEntry

/**
 * RenderSessionCanceller - Default-argument entry points of [RenderSessionTracker]
 */
object RenderSessionCanceller {

    /**
     * @param exists: tracker, always an ExistsQuery
     * @param activity: NetflixActivity
     * @param appView: AppView entry
     * @param trackingInfo: Optional trackingInfo
     */
    fun cancelRenderSession(
        exists: RenderSessionTracker,
        activity: NetflixActivity,
        appView: AppView,
        trackingInfo: TrackingInfo? = null
    ) {
        cancelRenderSession(exists, activity, appView, trackingInfo, resetActiveOwner = true)
    }

    /**
     * Removes the entry for [appView] from the activity's stack and cancels its running
     * render session, if any. With [resetActiveOwner] the stack is searched from its end.
     */
    fun cancelRenderSession(
        exists: RenderSessionTracker,
        activity: NetflixActivity,
        appView: AppView,
        trackingInfo: TrackingInfo? = null,
        resetActiveOwner: Boolean = true
    ) {
        // The tracker must really be an ExistsQuery; any other implementation throws
        // ClassCastException.
        val query = exists as ExistsQuery
        // Locks the query object, so the lookup, the removal and the id reset run as one step
        // against other code that locks the same object.
        synchronized(query) {
            val index = query.activityIndices[activity]
            if (index != null) {
                // With one stack or none, the navigation is reported only if this activity's stack
                // has more than one entry; a single-entry stack is skipped. With several stacks,
                // it is always reported.
                if (query.sessionStacks.size() <= 1) {
                    val stack = query.sessionStacks.get(index)
                    if (stack != null && stack.size > 1) {
                        query.reportNavigation(appView, null, trackingInfo)
                    }
                } else {
                    query.reportNavigation(appView, null, trackingInfo)
                }
                val stack = query.sessionStacks.get(index)
                // For a stack [A, B, A] and view A, true removes the later A and false removes the
                // first A.
                val entry: SessionEntry? = if (resetActiveOwner) {
                    stack?.asReversed()?.firstOrNull { it.appView == appView }
                } else {
                    stack?.firstOrNull { it.appView == appView }
                }
                if (entry != null) {
                    stack?.remove(entry)
                    // The value -1 marks an entry that has no running session.
                    if (entry.sessionId != -1L) {
                        activity.endRenderNavigationLevelSession(RenderCompletionReason.Canceled)
                        val sessionId = entry.sessionId
                        val logger = Logger.INSTANCE
                        // When the logger is disabled, its session is not ended, but the id below
                        // is still reset.
                        if (!logger.isDisabled()) {
                            Log.debug(
                                ExistsQuery.logTagSource.logTag,
                                UnityPlayerActivity.adjustValue("1D0402112000110C150F04040E002D021317022308121D08080B521D151E12070E092C165450") +
                                    sessionId + UnityPlayerActivity.adjustValue("4E4A")
                            )
                            logger.endSession(sessionId)
                        }
                        // Resetting the id means this entry object no longer appears to hold a
                        // running session.
                        entry.sessionId = -1L
                    }
                } else {
                    // No entry matched, so nothing is removed or ended.
                    Log.warn(
                        ExistsQuery.logTagSource.logTag,
                        UnityPlayerActivity.adjustValue("1C15000E180429040407170C15070E092917181501410D0E1209160057194108080901520F001D370704105F52") + appView
                    )
                }
            } else {
                // The activity has no stack index, so nothing is reported or removed.
                Log.warn(
                    ExistsQuery.logTagSource.logTag,
                    UnityPlayerActivity.adjustValue("1C15000E180429040407170C15070E09291718150149474106060607060415172803451C01044D070114090152") + activity
                )
            }
        }
    }
}
