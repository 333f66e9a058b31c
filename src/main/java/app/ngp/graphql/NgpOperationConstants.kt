/*
 * A class with no state that outside code can create only through the constructor that takes a
 * marker.
 */
package app.ngp.graphql

import kotlin.jvm.internal.DefaultConstructorMarker

public class NgpOperationConstants private constructor() {
  public constructor(marker: DefaultConstructorMarker?) : this()
}
