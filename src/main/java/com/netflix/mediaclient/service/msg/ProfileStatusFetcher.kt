/*
 * Asks the GraphQL repository to revoke push consent for one user and reports the outcome through
 * a StatusCallback. fetch starts the mutation on a new IO coroutine and returns at once. Response
 * data goes to handleResponse, which calls onSuccess or onError. Any exception becomes a
 * MessageStatusError that is logged, sent as an ErrorOccurred event and passed to onError. The
 * callback runs on an IO thread, not the caller's thread.
 */
package com.netflix.mediaclient.service.msg

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.apollographql.apollo3.exception.ApolloNetworkException
import app.lifecycle2.MessageStatusError
import app.lifecycle2.NullMessageStatusError
import app.ngp.graphql.Info
import app.ngp.graphql.NgpRevokePushConsentMutation.Data as NgpRevokePushConsentData
import app.ngp.graphql.NgpRevokePushConsentMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileStatusFetcher(
    val userId: String,
    val repository: GraphQLRepository,
    callback: StatusCallback
) {
    val callback: StatusCallback = callback

    fun fetch() {
        // Each call builds its own scope and starts a separate mutation, and the Job from launch
        // is not kept.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val ngpRevokePushConsentMutation = NgpRevokePushConsentMutation(
                    userId
                )
                // The nullable cast lets null data through, and handleResponse treats it like
                // missing infos.
                handleResponse(
                    this@ProfileStatusFetcher,
                    repository.execute(
                        ngpRevokePushConsentMutation
                    ).data as NgpRevokePushConsentData?
                )
            } catch (t: Exception) {
                // An ApolloNetworkException maps to NETWORK_ERROR. Any other exception maps to
                // PUSH_CONSENT_REVOKE_FAILED, including one thrown inside handleResponse or the
                // callback.
                val errorCode: Status = MessageStatusError(
                    if (t is ApolloNetworkException) {
                        StatusCode.NETWORK_ERROR
                    } else {
                        StatusCode.PUSH_CONSENT_REVOKE_FAILED
                    }
                )
                val message: String = ProfileStatusFetchJob.logPrefix + errorCode.toString()
                Log.error(ProfileStatusFetchJob.logTag, message)
                // The event carries the status code's name and its numeric value as a string,
                // tagged with the current game play session id.
                Logger.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.notification,
                        ErrorDetails(
                            errorCode.statusCode().name,
                            errorCode.statusCode().value.toString(),
                            false,
                            null,
                            null
                        ),
                        NetflixPlatformProvider.getGamePlaySessionId()
                    )
                )
                callback.onError(errorCode)
            }
        }
    }

    companion object {
        const val NO_ERROR = 0

        // Succeeds only when the first returned info reports success.
        @JvmStatic
        fun handleResponse(fetcher: ProfileStatusFetcher, response: NgpRevokePushConsentData?) {
            // A null response, a null ngpRevokePushConsent or null infos all end in the same
            // NULL_MESSAGE_PROFILE error.
            val infos: List<Info?>? = response?.ngpRevokePushConsent?.infos
            if (infos == null) {
                Log.error(
                    StatusFetchJob.decryptString(""),
                    StatusFetchJob.decryptString("")
                )
                fetcher.callback.onError(NullMessageStatusError.NULL_MESSAGE_PROFILE)
                return
            }
            // An empty list, a null first entry, or a first entry whose success is false or null
            // falls through to the error below. For example, [false, true] fails and [true, false]
            // succeeds.
            if (!infos.isEmpty()) {
                val info = infos[0]
                if (info != null && info.success == true) {
                    fetcher.callback.onSuccess()
                    return
                }
            }
            // Unlike the catch path in fetch, this failure is only logged and passed to onError,
            // with no ErrorOccurred event.
            val errorCode = NullMessageStatusError.NULL_MESSAGE_PROFILE
            Log.error(
                StatusFetchJob.decryptString(""),
                StatusFetchJob.decryptString("")
            )
            fetcher.callback.onError(errorCode)
        }
    }
}
