package app.ngp.graphql

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Null is accepted for the marker; construction does nothing with it.
 */
class ProgressCompanion private constructor() {
  // Same shape as the constructor Kotlin emits for a companion object.
  constructor(marker: DefaultConstructorMarker?) : this()
}
