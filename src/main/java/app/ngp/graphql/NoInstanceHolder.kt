package app.ngp.graphql

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Holds no state; the marker argument is ignored, so null is accepted.
 */
public class NoInstanceHolder private constructor() {
  // Created only through the marker constructor.
  public constructor(marker: DefaultConstructorMarker?) : this()
}
