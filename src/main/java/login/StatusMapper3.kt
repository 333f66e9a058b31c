/*
 * Translates server error information into MessageStatusError values. fromStatusKey matches a
 * string key against keys decoded once in initStrings, while fromErrorCode matches on the enum's
 * ordinal. Both attach a non-null message and then flag the error as retryable. The lateinit keys
 * are set by the init block, so they are ready before either mapper runs.
 */
package login

import com.netflix.mediaclient.StatusCode
import app.ngp.graphql.LocalizedString
import app.lifecycle2.MessageStatusError
import app.graphql.types.ErrorCode

object StatusMapper3 {
	private lateinit var statusKeyParamName: String
	private lateinit var statusKeyF0: String
	private lateinit var statusKeyK0: String
	private lateinit var statusKeyE0: String
	private lateinit var statusKeyJ0: String
	private lateinit var statusKeyG0: String
	private lateinit var errorCodeParamName: String

	init {
		initStrings(false)
	}

	/**
	 * Map a server-side status key to its client side status code; unknown keys map to H0.
	 * A non-null message is attached to the status and marks it retryable.
	 */
	fun fromStatusKey(statusKey: String, message: String?): MessageStatusError {
        // Keys are compared by string equality in the order E0, G0, K0, F0, J0, so if two decoded
        // keys were equal the earlier branch would win.
        val status = when (statusKey) {
            statusKeyE0 -> MessageStatusError(StatusCode.E0)
            statusKeyG0 -> MessageStatusError(StatusCode.G0)
            statusKeyK0 -> MessageStatusError(StatusCode.K0)
            statusKeyF0 -> MessageStatusError(StatusCode.F0)
            statusKeyJ0 -> MessageStatusError(StatusCode.J0)
            else -> MessageStatusError(StatusCode.H0)
        }

        if (message != null) {
            status.message = message
            status.isRetryable = true
        }
        return status
    }


	/**
	 * Map a server-side error code, by its ordinal, to its client side status code.
	 */
	fun fromErrorCode(errorCode: ErrorCode, localizedString: LocalizedString?): MessageStatusError {
        // Matching by ordinal ties the mapping to the declaration order of ErrorCode, so inserting
        // or reordering constants changes which StatusCode each one gets. For example, ordinal 13
        // gives StatusCode.k, and ordinals 3, 12 and 15 all share i1. Any ordinal above 15 throws
        // NoWhenBranchMatchedException.
        val status = when (errorCode.ordinal) {
            0 -> MessageStatusError(StatusCode.A)
            1 -> MessageStatusError(StatusCode.B)
            2 -> MessageStatusError(StatusCode.C)
            3, 12, 15 -> MessageStatusError(StatusCode.i1)
            4 -> MessageStatusError(StatusCode.D)
            5 -> MessageStatusError(StatusCode.E)
            6 -> MessageStatusError(StatusCode.F)
            7 -> MessageStatusError(StatusCode.G)
            8 -> MessageStatusError(StatusCode.H)
            9 -> MessageStatusError(StatusCode.I)
            10 -> MessageStatusError(StatusCode.M0)
            11 -> MessageStatusError(StatusCode.J)
            13 -> MessageStatusError(StatusCode.k)
            14 -> MessageStatusError(StatusCode.l)
            else -> throw NoWhenBranchMatchedException()
        }

        // Only a non-null value counts. A LocalizedString whose value is null leaves the message
        // and the retryable flag as they were when the error was constructed.
        localizedString?.value?.let {
            status.message = it
            status.isRetryable = true
        }
        return status
    }


	fun initStrings(
		unused: Boolean,
	) {
		if (unused) {
			initStrings(false)
		}

		statusKeyK0 = FetchContinuation2.decode("")
		statusKeyParamName = FetchContinuation2.decode("")
		statusKeyF0 = FetchContinuation2.decode("")
		statusKeyJ0 = FetchContinuation2.decode("")
		statusKeyE0 = FetchContinuation2.decode("")
		statusKeyG0 = FetchContinuation2.decode("")
		errorCodeParamName = FetchContinuation2.decode("")
	}
}
