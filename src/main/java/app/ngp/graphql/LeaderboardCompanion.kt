package app.ngp.graphql

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The marker is ignored and may be null; it only exposes the private constructor.
 */
class LeaderboardCompanion private constructor() {
  // Same shape as the constructor Kotlin emits for a companion object.
  constructor(marker: DefaultConstructorMarker?) : this()
}
