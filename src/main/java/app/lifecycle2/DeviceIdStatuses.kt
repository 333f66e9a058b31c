package app.lifecycle2

import app.backend.CheckAccessCallback
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import response.CheckAccessResponse

/** The shared status values that agents and workflows report. */
object DeviceIdStatuses {
    private fun of(code: StatusCode) = NullMessageStatusError(code)

    @JvmField val OK: NullMessageStatusError = of(StatusCode.OK)
    @JvmField val SUCCESS: ErrorCode = OK
    @JvmField val DEFAULT: ErrorCode = OK
    @JvmField val COMPLETE: ErrorCode = OK
    @JvmField val NO_DATA: ErrorCode = of(StatusCode.NOT_FOUND)
    @JvmField val NO_STATUS: ErrorCode = of(StatusCode.UNEXPECTED_RESPONSE)
    @JvmField val UNKNOWN: ErrorCode = of(StatusCode.INTERNAL_ERROR)
    @JvmField val UNKNOWN_RESPONSE_TYPE: ErrorCode = of(StatusCode.UNEXPECTED_RESPONSE)
    @JvmField val ERROR: ErrorCode = of(StatusCode.INTERNAL_ERROR)
    @JvmField val GENERIC_ERROR: ErrorCode = ERROR
    @JvmField val DRM_ERROR: ErrorCode = of(StatusCode.DRM_FAILURE)
    @JvmField val PROVISIONING_ERROR: ErrorCode = of(StatusCode.DRM_FAILURE)
    @JvmField val MSL_ERROR_: ErrorCode = of(StatusCode.MSL_ERROR)
    @JvmField val INIT_FAILED: NullMessageStatusError = of(StatusCode.INTERNAL_ERROR)
    @JvmField val INIT_TIMEOUT: ErrorCode = of(StatusCode.SOCKET_TIMEOUT)
    @JvmField val NOT_INITIALIZED: ErrorCode = of(StatusCode.INTERNAL_ERROR)
    @JvmField val NOT_READY: ErrorCode = NOT_INITIALIZED
    @JvmField val LOGIN_CONFIG_UNAVAILABLE: ErrorCode = of(StatusCode.LOGIN_CONFIGURATION_ERROR)
    @JvmField val DISABLED: ErrorCode = of(StatusCode.GAME_GONE)
    @JvmField val NO_CONNECTIVITY: ErrorCode = of(StatusCode.NETWORK_ERROR)
    @JvmField val ESN_MIGRATION_NO_NETWORK: NullMessageStatusError = of(StatusCode.NETWORK_ERROR)
    @JvmField val NGP_OFFLINE_TOKEN_EXPIRED: ErrorCode = of(StatusCode.TOKEN_UNAVAILABLE)
    @JvmField val RETRY_REQUIRED: ErrorCode = MessageStatusError(StatusCode.REQUEST_FAILED).apply { isRetryable = true }
    @JvmField val RETRY_LIMIT_REACHED: NullMessageStatusError = of(StatusCode.REQUEST_FAILED)
    @JvmField val MSL_ERROR_207007: MslStatus = of(StatusCode.MSL_ERROR_207007)
    @JvmField val MSL_ERROR_204042: MslStatus = of(StatusCode.MSL_ERROR_204042)
    @JvmField val MSL_ERROR_207004: MslStatus = of(StatusCode.MSL_ERROR_207004)
    @JvmField val networkError: NullMessageStatusError = of(StatusCode.NETWORK_ERROR)
    @JvmField val unknownError: NullMessageStatusError = of(StatusCode.DRM_FAILURE)
    @JvmField val sessionFetchFailed: ErrorCode = of(StatusCode.REQUEST_FAILED)
    @JvmField val restoreKeyFailed: NullMessageStatusError = of(StatusCode.DRM_ILLEGAL_STATE)
    @JvmField val provisionRequestFailed: ErrorCode = of(StatusCode.DRM_FAILURE)
    @JvmField val provisionFailed: ErrorCode = of(StatusCode.DRM_FAILURE)
    @JvmField val provisionEmptyResponse: ErrorCode = of(StatusCode.UNEXPECTED_RESPONSE)
    @JvmField val provisionDenied: ErrorCode = of(StatusCode.TOKEN_DENIED)
    @JvmField val provideKeyFailed: NullMessageStatusError = of(StatusCode.DRM_FAILURE)
    @JvmField val keyRequestFailed: NullMessageStatusError = of(StatusCode.DRM_FAILURE)
    @JvmField val decryptFailed: ErrorCode = of(StatusCode.DRM_FAILURE)
    @JvmField val PROVISIONING_UNSUPPORTED: ErrorCode = of(StatusCode.DRM_UNSUPPORTED_SCHEME)
    @JvmField val UNSUPPORTED_SCHEME: ErrorCode = of(StatusCode.DRM_UNSUPPORTED_SCHEME)
    @JvmField val DRM_ILLEGAL_STATE: ErrorCode = of(StatusCode.DRM_ILLEGAL_STATE)
    @JvmField val DRM_INIT_FAILED: ErrorCode = of(StatusCode.DRM_FAILURE)
    @JvmField val ESN_GENERATION_FAILED: ErrorCode = of(StatusCode.DRM_FAILURE)
    @JvmField val WIDEVINE_NOT_SUPPORTED: ErrorCode = of(StatusCode.WIDEVINE_NOT_SUPPORTED)
    @JvmField val WIDEVINE_PLUGIN_BAD_STATE: ErrorCode = of(StatusCode.WIDEVINE_PLUGIN_BAD_STATE)

    /** Hears the access check the game session agent runs at its start; its outcome is only logged. */
    @JvmField val accessCallback: CheckAccessCallback = object : CheckAccessCallback {
        override fun onGameCheckAccessError(status: Status) {
            Log.warn("nf_GameSessionAgent", "access check at start failed: ${status.getStatusCode()}")
        }

        override fun onGameCheckAccessResponse(response: CheckAccessResponse?) {
            Log.info("nf_GameSessionAgent", "access check at start: ${response?.status?.getStatusCode()}")
        }
    }
}
