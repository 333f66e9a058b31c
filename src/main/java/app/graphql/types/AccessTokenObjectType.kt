package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema type of a websocket access token that the server made.
 */
object AccessTokenObjectType {
  val type: ObjectType = ObjectType.Builder("NGPCreateGamingWebSocketAccessTokenSuccess").build()
}
