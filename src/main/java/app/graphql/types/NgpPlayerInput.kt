/*
 * Input value carrying an id and a handle, each wrapped in Apollo's Optional; toString prints both
 * fields as labelled name=value pairs.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class NgpPlayerInput(
  /** The player's ID. */
  val id: Optional.Absent,
  /** The player's handle. */
  val handle: Optional<*>
) {
  override fun toString(): String = buildString {
    append("NGPPlayerInput(")
    append("id=").append(id).append(", ")
    append("handle=").append(handle)
    append(')')
  }
}
