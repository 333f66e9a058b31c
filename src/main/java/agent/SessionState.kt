package agent

/** How this app session started (no profile, a known profile, or one to restore) and why its user was last signed out. */
object SessionState {
    @JvmStatic
    @Volatile
    var startupType: String? = null

    @Volatile
    var logoutReason: String? = null
        private set

    @JvmStatic
    fun setLogoutReason(reason: String?) {
        logoutReason = reason
    }
}
