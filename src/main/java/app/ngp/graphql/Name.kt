/*
 * Wraps one nullable string; equality and the hash follow that string, and null hashes to 0.
 */
package app.ngp.graphql

public class Name(
  public val value: String?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Name) return false

    if (value != other.value) return false

    return true
  }

  public override fun hashCode(): Int = value.hashCode()

  public override fun toString(): String = "Name(value=${ value })"
}
