/*
 * Input value with six optional fields for size, variance, matching and scaling; each defaults to
 * Optional.Absent, so an unset field is left out of the request instead of being sent as null.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

public data class ArtworkDimension(
  public val width: Optional<Int?> = Optional.Absent,
  public val height: Optional<Int?> = Optional.Absent,
  public val matchStrategy: Optional<Boolean?> = Optional.Absent,
  public val widthVariance: Optional<Int?> = Optional.Absent,
  public val heightVariance: Optional<Int?> = Optional.Absent,
  public val scaleStrategy: Optional<ScalingStrategy?> = Optional.Absent,
)
