package handoff

import android.content.Context

/** Where a pending handoff is kept: the app's preferences, reached through [context]. */
class HandoffStorage(val context: Context)
