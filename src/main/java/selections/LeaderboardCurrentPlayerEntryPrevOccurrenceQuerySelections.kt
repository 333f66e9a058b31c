package selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType

/**
 * The root fields that the operation selects, read into NgpLeaderboardPreviousOccurrenceQueryData.
 */
public object LeaderboardCurrentPlayerEntryPrevOccurrenceQuerySelections {
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpLeaderboard_previousOccurrence", type = ObjectType.Builder(name = "NGPLeaderboard").build()).build()
  )
}
