/*
 * Carries the FailureReason of a failed access-token request, with equality and hashing delegated
 * to that single non-null reason.
 */
package app.ngp.graphql

import app.graphql.types.FailureReason

public class OnNGPCreateGamingWebSocketAccessTokenFailure(
  public val reason: FailureReason,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnNGPCreateGamingWebSocketAccessTokenFailure) return false

    // Two instances are equal exactly when their reasons are equal.
    return reason == other.reason
  }

  public override fun hashCode(): Int = reason.hashCode()

  public override fun toString(): String = "OnNGPCreateGamingWebSocketAccessTokenFailure(reason=$reason)"
}
