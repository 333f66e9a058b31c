/*
 * Holds a nullable online status, an untyped activity time and nullable app info, and compares,
 * hashes and prints them together.
 */
package app.ngp.graphql

import app.graphql.types.OnlineStatus

class Presence(
  val status: OnlineStatus?,
  val activeAt: Any?,
  val app: AppInfo?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Presence) return false
    if (status != other.status) return false
    // activeAt is typed Any?, so this comparison relies on the equals of whatever runtime object
    // fills it.
    if (activeAt != other.activeAt) return false
    if (app != other.app) return false

    return true
  }

  override fun hashCode(): Int {
    var result = status.hashCode()
    result = 31 * result + activeAt.hashCode()
    result = 31 * result + app.hashCode()
    return result
  }

  override fun toString(): String = "Presence(status=$status, activeAt=$activeAt, app=$app)"
}
