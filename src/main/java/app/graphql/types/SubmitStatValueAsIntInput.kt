/*
 * Carries a stat definition name, a 32-bit value and an idempotent key; equality, hash code and
 * text form use all three, so two inputs with the same triple are equal.
 */
package app.graphql.types

class SubmitStatValueAsIntInput(
  val statDefinitionName: String,
  /**
   * Stat value is a 32-bit integer
   */
  val statValue: Int,
  val idempotentKey: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SubmitStatValueAsIntInput) return false
    if (this.statDefinitionName != other.statDefinitionName) return false
    if (this.statValue != other.statValue) return false
    if (this.idempotentKey != other.idempotentKey) return false
    return true
  }

  override fun hashCode(): Int {
    var result = statDefinitionName.hashCode()
    // The Int value feeds the hash directly; e.g. name hash 2 and value 5 give 67 before the key
    // is mixed in.
    result = 31 * result + statValue
    result = 31 * result + idempotentKey.hashCode()
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder("NGPStat_SubmitStatValueAsIntInput(statDefinitionName=")
    builder.append(statDefinitionName)
    builder.append(", ")
    builder.append("statValue=")
    builder.append(statValue)
    builder.append(", ")
    builder.append("idempotentKey=")
    builder.append(idempotentKey)
    builder.append(')')
    return builder.toString()
  }
}
