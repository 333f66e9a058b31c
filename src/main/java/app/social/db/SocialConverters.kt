package app.social.db

import socialdb.NotificationState

/** Column converters of social_player_table. */
class SocialConverters {
    companion object {
        @JvmStatic
        fun toConnectionState(value: Int): ConnectionState? = ConnectionState.entries.getOrNull(value)

        @JvmStatic
        fun fromConnectionState(state: ConnectionState): Int = state.ordinal

        @JvmStatic
        fun toNotificationState(value: Int): NotificationState? = NotificationState.entries.getOrNull(value)

        @JvmStatic
        fun fromNotificationState(state: NotificationState?): Int = (state ?: NotificationState.NONE).ordinal

        /** Comma-separated names; unknown names are dropped. */
        @JvmStatic
        fun toSocialEvidences(value: String): List<AccountRelation> =
            value.split(',').mapNotNull { name -> AccountRelation.entries.firstOrNull { it.name == name } }

        @JvmStatic
        fun toEvidenceList(value: String): List<AccountRelation> = toSocialEvidences(value)

        @JvmStatic
        fun fromSocialEvidences(evidences: List<AccountRelation>): String = evidences.joinToString(",") { it.name }
    }
}
