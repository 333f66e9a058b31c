/*
 * Holds a single base value of any Optional kind, Absent included, unlike wrappers that demand
 * Present; equality, hash code and printed form all come from that one field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

class MultiHeadlineSectionTreatmentInput(
  val base: Optional<*>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MultiHeadlineSectionTreatmentInput) return false
    if (this.base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    val builder = StringBuilder("PinotCapabilitiesMultiHeadlineSectionTreatmentInput(base=")
    builder.append(base)
    builder.append(')')
    return builder.toString()
  }
}
