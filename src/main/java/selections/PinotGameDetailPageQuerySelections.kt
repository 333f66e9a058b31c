package selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list

/**
 * The root field that the game detail page query selects, read into GameListData.
 */
public object PinotGameDetailPageQuerySelections {
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "games", type = ObjectType.Builder(name = "Game").build().list())
      .arguments(listOf(CompiledArgument.Builder("ids", CompiledVariable("gameId")).build()))
      .build()
  )
}
