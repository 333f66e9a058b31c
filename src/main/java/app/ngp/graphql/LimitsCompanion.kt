package app.ngp.graphql

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Callers may pass null for the marker; it has no effect on construction.
 */
class LimitsCompanion private constructor() {
  // Same shape as the constructor Kotlin emits for a companion object.
  constructor(marker: DefaultConstructorMarker?) : this()
}
