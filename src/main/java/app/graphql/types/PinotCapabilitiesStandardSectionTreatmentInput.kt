/*
 * Input that nests a PinotCapabilitiesSectionTreatmentBaseInput under base, the middle level
 * between single-item and base inputs.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

public data class PinotCapabilitiesStandardSectionTreatmentInput(
  public val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
)
