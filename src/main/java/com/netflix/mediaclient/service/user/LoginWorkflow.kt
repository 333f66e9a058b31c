package com.netflix.mediaclient.service.user

import android.os.Handler
import app.graphql.types.AcquisitionRecaptchaResult
import app.graphql.types.Credentials
import app.graphql.types.ProfileIconSize
import app.lifecycle2.MessageStatusError
import app.lifecycle2.NullMessageStatusError
import account.profile.AccountProfiles
import app.ngp.graphql.NgpLoginData
import app.ngp.graphql.NgpLoginMutation
import auth.StoredCredentials
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import profile.ProfileValidator

/**
 * Signs in with the account's credentials through the server's login mutation; the server's answer
 * decides. A signed-in account's profiles are then fetched when [login] is asked to.
 */
class LoginWorkflow(
    private val handler: Handler,
    private val userAgent: UserAgentImpl,
    private val profileValidator: ProfileValidator
) {
    fun login(params: LoginParams, callback: LoginWorkflowCallback, fetchProfiles: Boolean) {
        userAgent.launch(Dispatchers.IO) {
            val status: Status = try {
                val recaptcha = params.recaptchaToken?.let {
                    AcquisitionRecaptchaResult(Optional.present(it), Optional.Absent, Optional.Absent)
                }
                val mutation = NgpLoginMutation(Credentials(params.userId, params.password), recaptcha, ProfileIconSize.SQUARE_320)
                val login = (userAgent.getGraphQLRepository().mutate(mutation).data as NgpLoginData?)?.ngpLogin
                val success = login?.onLoginSuccess
                if (success != null) {
                    withContext(Dispatchers.Main) { userAgent.onSignedIn(success.account.accountFields.label) }
                    NullMessageStatusError(StatusCode.OK)
                } else {
                    Log.w(TAG, "login refused: ${login?.onLoginFailure?.cause}")
                    MessageStatusError(StatusCode.REQUEST_FAILED).apply { message = login?.onLoginFailure?.message?.value }
                }
            } catch (e: ApolloNetworkException) {
                NullMessageStatusError(StatusCode.NETWORK_ERROR)
            } catch (e: Exception) {
                Log.e(TAG, "login failed", e)
                NullMessageStatusError(StatusCode.REQUEST_FAILED)
            }
            if (status.isSucceeded() && fetchProfiles) {
                RefreshAccountWorkflow(userAgent).refresh(object : RefreshAccountWorkflow.RefreshAccountCallback {
                    override fun onAccountDataRefreshDone(accountData: AccountProfiles?, status: Status) {
                        callback.onPasswordLoginComplete(status)
                    }
                }, false)
            } else {
                handler.post { callback.onPasswordLoginComplete(status) }
            }
        }
    }

    private companion object {
        const val TAG = "nf_LoginWorkflow"
    }
}

/** Keeps the account the server signed in (its credentials, so the user counts as signed in) and its profiles. */
internal fun UserAgentImpl.onSignedIn(account: AccountProfiles) {
    onSignedIn(account.label)
    userProfileManager.profiles = account.profiles?.toMutableList()
    ProfileUtils.saveProfiles(context, userProfileManager.profiles)
}

/** Keeps the credentials of the account the server signed in, so the user counts as signed in. */
internal fun UserAgentImpl.onSignedIn(accountLabel: String) {
    val credentials = JSONObject().put(StoredCredentials.USER_ID, accountLabel).toString()
    userProfileManager.storedCredentials = StoredCredentials(credentials)
}
