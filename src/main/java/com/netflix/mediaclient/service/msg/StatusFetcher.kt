/*
 * Registers push consent for a user and this device through the GraphQL repository, and reports
 * the result to a StatusCallback. The device id is read once from the Context at construction.
 * fetch runs the mutation on a new IO coroutine and sends its data to handleResponse. Exceptions
 * become a MessageStatusError passed to reportError, which logs, sends an ErrorOccurred event and
 * calls onError. A null infos list skips reportError and only logs and calls onError.
 */
package com.netflix.mediaclient.service.msg

import android.content.Context
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.lifecycle2.ErrorCode
import app.lifecycle2.MessageStatusError
import app.lifecycle2.NullMessageStatusError
import app.ngp.graphql.NgpRegisterPushConsentMutationData as NgpRegisterPushConsentData
import app.ngp.graphql.NgpRegisterPushConsentMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StatusFetcher(
    val userId: String,
    context: Context,
    val repository: GraphQLRepository,
    callback: StatusCallback
) {
    val callback: StatusCallback = callback
    val deviceId: String

    init {
        // Read once here, so every fetch from this instance sends the same device id.
        deviceId = DeviceUtils.getDeviceId(context)
    }

    fun fetch() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val ngpRegisterPushConsentMutation = NgpRegisterPushConsentMutation(
                    userId,
                    deviceId
                )
                // dataAssertNoErrors throws when the response has GraphQL errors or no data. Those
                // cases land in the catch below as PUSH_CONSENT_REGISTER_FAILED instead of
                // reaching handleResponse.
                handleResponse(
                    this@StatusFetcher,
                    repository.execute(
                        ngpRegisterPushConsentMutation
                    ).dataAssertNoErrors
                )
            } catch (t: Exception) {
                // An ApolloNetworkException gives NETWORK_ERROR. Any other exception, including
                // one from handleResponse or the callback, gives PUSH_CONSENT_REGISTER_FAILED.
                reportError(
                    MessageStatusError(
                        if (t is ApolloNetworkException) {
                            StatusCode.NETWORK_ERROR
                        } else {
                            StatusCode.PUSH_CONSENT_REGISTER_FAILED
                        }
                    )
                )
            }
        }
    }

    /**
     * Called both with exception-built MessageStatusError values and with NULL_MESSAGE from
     * handleResponse. Both are read through errorCode.code.
     */
    fun reportError(errorCode: ErrorCode) {
        val errorMessage =
            StatusFetchJob.decryptString("") + errorCode.toString()
        Log.error(StatusFetchJob.decryptString(""), errorMessage)
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.notification,
                ErrorDetails(
                    errorCode.code.name,
                    errorCode.code.value.toString(),
                    false,
                    null,
                    null
                ),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
        // onError comes last, after the log and the event. When reached from fetch, it runs on the
        // IO thread.
        callback.onError(errorCode)
    }

    companion object {
        const val NO_ERROR = 0

        // Succeeds only when the first returned info reports success.
        @JvmStatic
        fun handleResponse(fetcher: StatusFetcher, response: NgpRegisterPushConsentData) {
            // The response itself is non-null here, so only a null ngpRegisterPushConsent or null
            // infos reach this branch.
            val infos = response.ngpRegisterPushConsent?.infos
            if (infos == null) {
                Log.error(
                    StatusFetchJob.decryptString(""),
                    StatusFetchJob.decryptString("")
                )
                // onError is called directly here, so no ErrorOccurred event is sent, unlike the
                // failure path below.
                fetcher.callback.onError(NullMessageStatusError.NULL_MESSAGE)
                return
            }
            // [true, false] succeeds and [false, true] fails. An empty list or a null first entry
            // also fails.
            if (!infos.isEmpty()) {
                val info = infos[0]
                if (info != null && info.success == true) {
                    fetcher.callback.onSuccess()
                    return
                }
            }
            Log.error(
                StatusFetchJob.decryptString(""),
                StatusFetchJob.decryptString("")
            )
            // This failure is logged twice: by the line above, then again inside reportError.
            fetcher.reportError(NullMessageStatusError.NULL_MESSAGE)
        }
    }
}
