package app.social

import app.social.db.ConnectionState

/**
 * The when is exhaustive, so adding an EchoType entry fails compilation until it is mapped here.
 */
fun EchoType.toConnectionState(): ConnectionState {
    return when (this) {
        EchoType.REFRESH              -> ConnectionState.NONE
        EchoType.AUTHORIZATION_TOKEN  -> ConnectionState.NONE
        EchoType.AUTHORIZATION_TOKEN_FAILED -> ConnectionState.NONE
        EchoType.AUTHORIZATION_TOKEN_EXPIRED -> ConnectionState.NONE
        EchoType.MUTED_CONNECTION     -> ConnectionState.NONE
        EchoType.FRIEND_REQUEST       -> ConnectionState.INCOMING_INVITE
        EchoType.FRIEND_REQUEST_ACCEPTED -> ConnectionState.CONNECTED
        EchoType.BLOCKED_CONNECTION   -> ConnectionState.BLOCKED
    }
}
