/*
 * Wraps one nullable success flag; equality, hash and text depend on it alone.
 */
package app.ngp.graphql

internal class Info2(
  val success: Boolean?
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Info2) return false

    if (success != other.success) return false

    return true
  }

  override fun hashCode(): Int {
    // A null flag hashes to 0.
    return success.hashCode()
  }

  override fun toString(): String {
    return "Info(success=$success)"
  }
}
