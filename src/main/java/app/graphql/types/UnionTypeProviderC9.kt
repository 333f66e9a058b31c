/*
 * Supplies the union type held by SlotConflictError; outside code constructs it only through the
 * marker constructor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType
import kotlin.jvm.internal.DefaultConstructorMarker

public class UnionTypeProviderC9 private constructor() {
  public constructor(marker: DefaultConstructorMarker?) : this()

  public fun getType(): UnionType = SlotConflictError.type
}
