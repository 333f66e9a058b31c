package app.ngp.graphql

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Passing null for the marker is fine; only the private constructor runs.
 */
class ProfileCompanion private constructor() {
  // Same shape as the constructor Kotlin emits for a companion object.
  constructor(marker: DefaultConstructorMarker?) : this()
}
