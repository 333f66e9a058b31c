package app.ngp.graphql.fragment

import app.graphql.types.OnlineStatus
import com.apollographql.apollo3.api.Fragment

/**
 * A player's presence: online status, when last seen (a custom scalar) and the app in use.
 */
data class PresenceFields(
  val presence: Presence?
) : Fragment.Data {
  data class Presence(
    val status: OnlineStatus,
    val lastSeen: Any?,
    val appData: AppData?
  )

  data class AppData(
    val app: App?
  )

  data class App(
    val appId: String?,
    val blockedTimestamp: Long?,
    val title: String? = null
  )
}
