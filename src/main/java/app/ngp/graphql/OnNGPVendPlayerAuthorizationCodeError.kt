/*
 * Carries one optional description string. Equality and hashing use only that string, and a null
 * description hashes to 0.
 */
package app.ngp.graphql

public class OnNGPVendPlayerAuthorizationCodeError(
  public val description: String?,
) {
  public override fun equals(other: Any?): Boolean =
      other is OnNGPVendPlayerAuthorizationCodeError && description == other.description

  public override fun hashCode(): Int = description.hashCode()

  public override fun toString(): String =
      "OnNGPVendPlayerAuthorizationCodeError(description=${description})"
}
