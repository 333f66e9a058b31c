/*
 * Pairs optional account profiles with a status and gives value equality over both fields.
 */
package login

import account.profile.AccountProfiles
import com.netflix.mediaclient.android.app.Status

class LoginResult(
    val accountData: AccountProfiles?,
    val status: Status
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginResult) return false
        if (accountData != other.accountData) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        // A null accountData hashes as 0, which matches equals treating two null accounts as
        // equal.
        var result = accountData?.hashCode() ?: 0
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "${Strings.decode("")}$accountData${Strings.decode("")}$status)"
    }
}
