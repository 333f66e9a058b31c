package app.ngp.graphql

import kotlin.jvm.internal.DefaultConstructorMarker

// Companion holder without members; instantiated by its owner through the marker constructor.
public class ObjectTypeHolderE private constructor() {
  /**
   * The marker argument is ignored, and null is accepted.
   */
  public constructor(marker: DefaultConstructorMarker?) : this()
}
