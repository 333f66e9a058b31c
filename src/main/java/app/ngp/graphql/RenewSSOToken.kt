/*
 * Holds a token-renewal result's __typename with optional renewed and not-renewed parts. Both
 * parts take part in equality and hashing, and with both null the hash is typename.hashCode() *
 * 961.
 */
package app.ngp.graphql

public class RenewSSOToken(
  public val typename: String,
  public val onSSOTokenRenewed: SsoTokenRenewed?,
  public val onSSOTokenNotRenewed: SsoTokenNotRenewed?,
) {
  public override fun equals(other: Any?): Boolean = other is RenewSSOToken && typename ==
      other.typename && onSSOTokenRenewed == other.onSSOTokenRenewed && onSSOTokenNotRenewed ==
      other.onSSOTokenNotRenewed

  public override fun hashCode(): Int {
    var result = typename.hashCode()
    result = result * 31 + (onSSOTokenRenewed?.hashCode() ?: 0)
    result = result * 31 + (onSSOTokenNotRenewed?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "RenewSSOToken(__typename=${typename}, onSSOTokenRenewed=${onSSOTokenRenewed}, onSSOTokenNotRenewed=${onSSOTokenNotRenewed})"
}
