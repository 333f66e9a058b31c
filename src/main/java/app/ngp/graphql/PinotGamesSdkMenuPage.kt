/*
 * Holds a menu page's __typename together with an optional PinotDefaultGamesSdkPage branch. The
 * constructor accepts null for that branch but not for __typename, and both fields take part in
 * equality and hashing.
 */
package app.ngp.graphql

public class PinotGamesSdkMenuPage(
  public val __typename: String,
  public val onPinotDefaultGamesSdkPage: PinotDefaultGamesSdkPage?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotGamesSdkMenuPage) return false

    if (__typename != other.__typename) return false
    if (onPinotDefaultGamesSdkPage != other.onPinotDefaultGamesSdkPage) return false

    return true
  }

  /**
   * With no page branch the hash reduces to 31 * hash(__typename).
   */
  public override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (onPinotDefaultGamesSdkPage?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "PinotGamesSdkMenuPage(__typename=$__typename, onPinotDefaultGamesSdkPage=$onPinotDefaultGamesSdkPage)"
}
