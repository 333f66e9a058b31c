package auth

import org.json.JSONObject

/** The signed-in account's credentials as the user agent stored them: the account's user id and its user id token. */
class StoredCredentials(json: String) {
    private val stored = JSONObject(json)
    val userId: String? = stored.optString(USER_ID).ifEmpty { null }
    val userIdToken: String? = stored.optString(USER_ID_TOKEN).ifEmpty { null }

    override fun toString(): String = "StoredCredentials(userId=$userId, token held=${userIdToken != null})"

    companion object {
        const val USER_ID = "userId"
        const val USER_ID_TOKEN = "userIdToken"
    }
}
