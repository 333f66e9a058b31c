/*
 * Holds token, error and millisecond duration, each independently absent or null.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class AcquisitionRecaptchaResult(
  val token: Optional<String?>,
  val error: Optional<String?>,
  val durationMs: Optional<Double?>
)
