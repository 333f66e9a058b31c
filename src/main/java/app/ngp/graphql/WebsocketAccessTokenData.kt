package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * The WebsocketAccessToken mutation's data: the access token result, or null.
 */
data class WebsocketAccessTokenData(val accessToken: WebsocketAccessTokenFields?) : Mutation.Data

/**
 * The access token result: [token] when the server made one, [error] when it refused; [typename]
 * tells which.
 */
data class WebsocketAccessTokenFields(
  val typename: String,
  val token: GamingWebSocketAccessTokenSuccess?,
  val error: OnNGPCreateGamingWebSocketAccessTokenFailure?
)
