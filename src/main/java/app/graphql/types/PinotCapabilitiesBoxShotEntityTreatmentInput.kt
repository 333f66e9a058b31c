/*
 * Wraps a base treatment input that must be Present, though possibly null.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesBoxShotEntityTreatmentInput(
  val base: Optional.Present<BaseEntityTreatmentInput?>
)
