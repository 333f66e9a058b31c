/*
 * Holds a canHandleActions flag that must be Present, though possibly null.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesButtonBaseInput(
  val canHandleActions: Optional.Present<Boolean?>
)
