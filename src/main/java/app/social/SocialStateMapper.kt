package app.social

import app.social.db.ConnectionState

/** Maps a social push event to the relationship it leaves the target player in. */
object SocialStateMapper {
    fun toConnectionState(type: EchoType): ConnectionState = when (type) {
        EchoType.BLOCKED_CONNECTION -> ConnectionState.BLOCKED
        EchoType.FRIEND_REQUEST, EchoType.AUTHORIZATION_TOKEN_FAILED -> ConnectionState.INCOMING_INVITE
        EchoType.AUTHORIZATION_TOKEN_EXPIRED, EchoType.FRIEND_REQUEST_ACCEPTED -> ConnectionState.CONNECTED
        else -> ConnectionState.NONE
    }
}
