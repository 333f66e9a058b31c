/*
 * Value holder for one nullable string; two instances are equal when the strings match or both are
 * null, and null hashes to 0.
 */
package app.ngp.graphql

public class LocalizedString(
  public val `value`: String?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocalizedString) return false

    if (value != other.value) return false

    return true
  }

  public override fun hashCode(): Int = value.hashCode()

  public override fun toString(): String = "LocalizedString(value=${ value })"
}
