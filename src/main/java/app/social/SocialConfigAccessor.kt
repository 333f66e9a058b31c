/*
 * Exposes EchoManager's source name and local-echo flag through instance getters.
 */
package app.social

class SocialConfigAccessor private constructor() {

    fun getLogTag(): String {
        return EchoManager.SOURCE_NAME
    }

    fun isFeatureEnabled(): Boolean {
        return EchoManager.LOCAL_ECHO
    }
}
