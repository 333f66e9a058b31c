/*
 * Holds a single base value, required to be Optional.Present at construction but exposed as
 * Optional<*>; two instances are equal, hash alike and print alike when their bases match.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

class HawkinsButtonInput(
  base: Optional.Present<*>
) {
  val base: Optional<*> = base

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HawkinsButtonInput) return false
    if (this.base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    val builder = StringBuilder("PinotCapabilitiesHawkinsButtonInput(base=")
    builder.append(base)
    builder.append(')')
    return builder.toString()
  }
}
