package selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType

/**
 * The root fields that the operation selects, read into PreviousOccurrenceData2.
 */
public object LeaderboardInfoPrevOccurrenceSelections {
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpLeaderboard_previousOccurrence", type = ObjectType.Builder(name = "NGPLeaderboard").build()).build()
  )
}
