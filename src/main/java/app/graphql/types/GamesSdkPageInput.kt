/*
 * Wraps one base value, accepted only as Optional.Present and stored as Optional<*>; equality,
 * hash code and text form depend on it alone, so equal wrappers compare equal.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

class GamesSdkPageInput(
  base: Optional.Present<*>
) {
  val base: Optional<*> = base

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GamesSdkPageInput) return false
    if (this.base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    val builder = StringBuilder("PinotCapabilitiesGamesSdkPageInput(base=")
    builder.append(base)
    builder.append(')')
    return builder.toString()
  }
}
