/*
 * Value holder for one nullable string; two instances are equal when the strings match, including
 * when both are null.
 */
package app.ngp.graphql

public class LocalizedDescription2(
  public val `value`: String?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocalizedDescription2) return false

    if (value != other.value) return false

    return true
  }

  public override fun hashCode(): Int = value.hashCode()

  /**
   * Prints as LocalizedDescription, without the 2.
   */
  public override fun toString(): String = "LocalizedDescription(value=${ value })"
}
