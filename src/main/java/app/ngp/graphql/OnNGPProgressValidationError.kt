/*
 * Wraps an optional description of a progress validation error; two instances are equal when their
 * descriptions match, including when both are null.
 */
package app.ngp.graphql

import text.ToStringHelper

public class OnNGPProgressValidationError(
  public val description: String?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnNGPProgressValidationError) return false

    if (description != other.description) return false

    return true
  }

  /**
   * Null hashes to 0.
   */
  public override fun hashCode(): Int = description?.hashCode() ?: 0

  public override fun toString(): String = ToStringHelper.appendClosing(
      StringBuilder("OnNGPProgress_ValidationError(description="), description, ')')
}
