package session

import com.netflix.cl.model.AppView

/** An app view on an activity's stack and its render session (-1 once none is running). */
class SessionEntry(val appView: AppView, var sessionId: Long)
