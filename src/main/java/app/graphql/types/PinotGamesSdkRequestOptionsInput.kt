/*
 * Request options input with an optional pageCapabilities of type
 * PinotCapabilitiesSectionTreatmentBaseInput, Absent by default.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

public data class PinotGamesSdkRequestOptionsInput(
  public val pageCapabilities: Optional<PinotCapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
)
