package access

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.ProfileGateReason

/** Outcome of an access check: the state to show, its status and why. */
data class AccessResult(
    val state: AccessState,
    val status: Status,
    val reason: String? = null,
    val gateReason: ProfileGateReason? = null,
    val isOffline: Boolean = false
) {
    constructor(
        accessState: AccessState,
        deviceIdStatus: Status,
        genericLogoutReason: String? = null,
        profileGateReason: ProfileGateReason? = null
    ) : this(accessState, deviceIdStatus, genericLogoutReason, profileGateReason, false)
}

typealias PlayerAccessResult = AccessResult
