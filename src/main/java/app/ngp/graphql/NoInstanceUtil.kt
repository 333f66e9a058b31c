package app.ngp.graphql

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Has no state; the marker argument is unused and may be null.
 */
public class NoInstanceUtil private constructor() {
  // Created only through the marker constructor.
  public constructor(marker: DefaultConstructorMarker?) : this()
}
