package app.ngp.graphql

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The marker parameter is ignored and may be null; it just reaches this private constructor.
 */
class GameCompanion private constructor() {
  // Same shape as the constructor Kotlin emits for a companion object.
  constructor(marker: DefaultConstructorMarker?) : this()
}
