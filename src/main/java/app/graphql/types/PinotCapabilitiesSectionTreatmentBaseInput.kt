/*
 * Innermost treatment input, holding an optional capabilitiesByEntityTreatment and an optional
 * maxTotalEntities count, both omitted from the request unless set.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

public data class PinotCapabilitiesSectionTreatmentBaseInput(
  public val capabilitiesByEntityTreatment: Optional<CapabilitiesByEntityTreatmentInput?> =
      Optional.Absent,
  public val maxTotalEntities: Optional<Int?> = Optional.Absent,
)
