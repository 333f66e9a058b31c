/*
 * Holds a logout failure's __typename and its non-null reason text. The hash is
 * typename.hashCode() * 31 + reason.hashCode().
 */
package app.ngp.graphql

public class OnNGPLogoutFailure(
  public val typename: String,
  public val reason: String,
) {
  public override fun equals(other: Any?): Boolean = other is OnNGPLogoutFailure && typename ==
      other.typename && reason == other.reason

  public override fun hashCode(): Int {
    var result = typename.hashCode()
    result = result * 31 + reason.hashCode()
    return result
  }

  public override fun toString(): String =
      "OnNGPLogoutFailure(__typename=${typename}, reason=${reason})"
}
