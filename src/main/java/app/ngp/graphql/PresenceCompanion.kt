package app.ngp.graphql

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The marker argument is unused and may be null; it only reaches the private constructor.
 */
class PresenceCompanion private constructor() {
  // Same shape as the constructor Kotlin emits for a companion object.
  constructor(marker: DefaultConstructorMarker?) : this()
}
