package app.social

import app.social.db.ConnectionState

/** Maps a social push event to the relationship it leaves the target player in; each matches the sync its handler requests when no store is set. */
object SocialStateMapper {
    fun toConnectionState(type: EchoType): ConnectionState = when (type) {
        EchoType.FRIEND_REQUEST, EchoType.BLOCKED_CONNECTION -> ConnectionState.BLOCKED
        EchoType.AUTHORIZATION_TOKEN_FAILED -> ConnectionState.INCOMING_INVITE
        EchoType.AUTHORIZATION_TOKEN_EXPIRED, EchoType.FRIEND_REQUEST_ACCEPTED -> ConnectionState.CONNECTED
        else -> ConnectionState.NONE
    }
}
