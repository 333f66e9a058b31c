/*
 * Pairs a non-null gamingWebSocketAccessToken with a non-null nonceB64; toString prints both under
 * the label OnNGPCreateGamingWebSocketAccessTokenSuccess.
 */
package app.ngp.graphql

public data class GamingWebSocketAccessTokenSuccess(
  public val gamingWebSocketAccessToken: String,
  public val nonceB64: String,
) {
  public override fun toString(): String =
      "OnNGPCreateGamingWebSocketAccessTokenSuccess(gamingWebSocketAccessToken=$gamingWebSocketAccessToken, nonceB64=$nonceB64)"
}
