/*
 * Holds no state, and outside code can create it only through the constructor that takes a marker.
 */
package app.ngp.graphql

import kotlin.jvm.internal.DefaultConstructorMarker

public class NgpFragmentConstants private constructor() {
  public constructor(marker: DefaultConstructorMarker?) : this()
}
