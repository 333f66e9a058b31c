/*
 * Holds a logout result's __typename plus optional success and failure parts. Both nullable parts
 * take part in equality, and each counts as 0 in the hash when it is null.
 */
package app.ngp.graphql

public class NgpLogout(
  public val typename: String,
  public val onNGPLogoutSuccess: NgpLogoutSuccess?,
  public val onNGPLogoutFailure: OnNGPLogoutFailure?,
) {
  public override fun equals(other: Any?): Boolean = other is NgpLogout && typename == other.typename
      && onNGPLogoutSuccess == other.onNGPLogoutSuccess && onNGPLogoutFailure ==
      other.onNGPLogoutFailure

  public override fun hashCode(): Int {
    // For example, with both parts null the hash works out to typename.hashCode() * 961, because
    // 31 * 31 = 961.
    var result = typename.hashCode()
    result = result * 31 + (onNGPLogoutSuccess?.hashCode() ?: 0)
    result = result * 31 + (onNGPLogoutFailure?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "NgpLogout(__typename=${typename}, onNGPLogoutSuccess=${onNGPLogoutSuccess}, onNGPLogoutFailure=${onNGPLogoutFailure})"
}
