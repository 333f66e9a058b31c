package tokens

/** The SSO token last read from the device's shared store, kept for the running session. */
class SsoTokenCache {
    @Volatile
    var token: String? = null
        private set

    fun put(token: String?) {
        this.token = token
    }

    fun clear() {
        token = null
    }
}
