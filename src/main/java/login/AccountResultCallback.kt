/*
 * Callback that receives fetched account profiles and a status, either of which may be null.
 */
package login

import com.netflix.mediaclient.android.app.Status
import account.profile.AccountProfiles

interface AccountResultCallback {
    fun onResult(accountData: AccountProfiles?, status: Status?)
}
