package selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType

/**
 * The root fields that the operation selects, read into LeaderboardPlayersData.
 */
public object NgpPlayersPresenceQuerySelections {
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpPlayers", type = ObjectType.Builder(name = "NGPPlayer").build()).build()
  )
}
