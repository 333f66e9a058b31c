/*
 * Groups one optional PinotCapabilitiesButtonBaseInput per button kind, so each kind can be left
 * absent, sent as null, or given its own canHandleActions flag independently of the others.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesByButtonInput(
  val pinotPlayback: Optional<PinotCapabilitiesButtonBaseInput?>,
  val pinotAddToList: Optional<PinotCapabilitiesButtonBaseInput?>,
  val pinotTextWithChevron: Optional<PinotCapabilitiesButtonBaseInput?>,
  val pinotPrePostPlayCountdown: Optional<PinotCapabilitiesButtonBaseInput?>,
  val pinotPrePostPlayCountdownWithProgressBar: Optional<PinotCapabilitiesButtonBaseInput?>,
  val pinotPrePostPlayDefault: Optional<PinotCapabilitiesButtonBaseInput?>,
  val pinotHawkins: Optional<PinotCapabilitiesButtonBaseInput?>
)
