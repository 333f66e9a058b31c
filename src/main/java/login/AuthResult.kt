/*
 * Pairs a status code with account data that is null when the fetch failed.
 */
package login

import com.netflix.mediaclient.StatusCode
import account.profile.AccountProfiles

data class AuthResult(
        val status: StatusCode,
        val accountData: AccountProfiles?,
) {
    /**
     * Joins text from StatusHelper.decodeString around the status, then appends the account data
     * and a closing parenthesis.
     */
    override fun toString(): String =
            "$toStringPrefix$status$toStringSuffix$accountData)"

    companion object {
        private val toStringPrefix = StatusHelper.decodeString("")
        private val toStringSuffix = StatusHelper.decodeString("")
    }
}
