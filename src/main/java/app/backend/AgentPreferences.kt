package app.backend

import android.content.Context

/** Where the game session agent keeps its preferences. */
class AgentPreferences(val context: Context)
