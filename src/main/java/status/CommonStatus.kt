package status

import app.lifecycle2.ErrorCode
import app.lifecycle2.NullMessageStatusError
import com.netflix.mediaclient.StatusCode

/** Statuses that the profile requests share: success, and a profile that the server did not name. */
object CommonStatus {
    @JvmField
    val OK: ErrorCode = NullMessageStatusError(StatusCode.OK)

    @JvmField
    val PROFILE_NOT_FOUND: ErrorCode = NullMessageStatusError(StatusCode.NOT_FOUND)
}
