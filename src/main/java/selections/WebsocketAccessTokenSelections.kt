package selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType

/**
 * The root field that the websocket access token mutation selects.
 */
public object WebsocketAccessTokenSelections {
  public val SELECTIONS: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "accessToken", type = ObjectType.Builder(name = "NGPCreateGamingWebSocketAccessTokenResult").build())
      .arguments(listOf(CompiledArgument.Builder("mslMasterTokenCbor", CompiledVariable("mslMasterTokenCbor")).build()))
      .build()
  )
}
