package socialdb

import app.social.db.ConnectionState

/**
 * Notification progress of one stored social player; stored by ordinal in notification_state.
 * NOTIFY_ON_* are waiting to be shown, NOTIFIED_ON_* have been shown.
 */
enum class NotificationState {
    NONE,
    NOTIFY_ON_INCOMING_INVITE,
    NOTIFIED_ON_INCOMING_INVITE,
    NOTIFY_ON_OUTGOING_INVITE_ACCEPTED,
    NOTIFIED_ON_CONNECTION;

    companion object {
        /**
         * A new incoming invite, or an outgoing invite that became a connection, is to be notified;
         * on the initial sync these count as already notified. Any other change keeps the current
         * state, and losing the relationship clears it.
         */
        fun resolve(
            currentNotificationState: NotificationState?,
            currentConnectionState: ConnectionState,
            newConnectionState: ConnectionState,
            isInitialSync: Boolean
        ): NotificationState = when {
            newConnectionState == currentConnectionState -> currentNotificationState ?: NONE
            newConnectionState == ConnectionState.INCOMING_INVITE ->
                if (isInitialSync) NOTIFIED_ON_INCOMING_INVITE else NOTIFY_ON_INCOMING_INVITE
            newConnectionState == ConnectionState.CONNECTED &&
                (currentConnectionState == ConnectionState.OUTGOING_INVITE ||
                    currentConnectionState == ConnectionState.MUTUAL_INVITE) ->
                if (isInitialSync) NOTIFIED_ON_CONNECTION else NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
            newConnectionState == ConnectionState.CONNECTED -> NOTIFIED_ON_CONNECTION
            newConnectionState == ConnectionState.NONE || newConnectionState == ConnectionState.BLOCKED -> NONE
            else -> currentNotificationState ?: NONE
        }
    }
}
