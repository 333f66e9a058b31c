package social.notification

import app.social2.SocialPlayer

/** What a social notification tells of: an invite received, or an own invite accepted. */
enum class InviteType {
    INCOMING_INVITE,
    OUTGOING_INVITE_ACCEPTED
}

typealias NotificationType = InviteType

/** One pending social notification: the player it is about and its kind. */
data class NotificationItem(val player: SocialPlayer, val type: InviteType) {
    val id: String get() = player.id
}
