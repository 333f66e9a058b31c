/*
 * Holds a __typename with two optional values, a limits object and a limits-exceeded error, and
 * compares, hashes and prints all three together.
 */
package app.ngp.graphql

class Limits(
  val typename: String,
  val limits: NgpLimits?,
  val limitsExceededError: NgpLimitsExceededError?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Limits) return false
    if (typename != other.typename) return false
    if (limits != other.limits) return false
    if (limitsExceededError != other.limitsExceededError) return false

    return true
  }

  /**
   * A null value contributes 0. With both values null, the result works out to 31 * 31, that is
   * 961, times the typename hash.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + limits.hashCode()
    result = 31 * result + limitsExceededError.hashCode()
    return result
  }

  override fun toString(): String =
      "Limits(__typename=$typename, onNGPLimits=$limits, onNGPLimitsExceededError=$limitsExceededError)"
}
