package selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType

/** The root fields that LeaderboardCurrentPlayerEntryQuery selects. */
public object LeaderboardCurrentPlayerEntryQuerySelections {
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpLeaderboard", type = ObjectType.Builder(name = "NGPLeaderboard").build()).build()
  )
}
