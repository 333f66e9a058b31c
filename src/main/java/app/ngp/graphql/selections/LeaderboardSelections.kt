package app.ngp.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType

/**
 * The root fields that the previous occurrence's top-entries operation selects, read into PreviousOccurrenceData.
 */
public object LeaderboardSelections {
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpLeaderboard_previousOccurrence", type = ObjectType.Builder(name = "NGPLeaderboard").build())
      .arguments(listOf(
        CompiledArgument.Builder("name", CompiledVariable("leaderboardName")).build(),
        CompiledArgument.Builder("maxEntries", CompiledVariable("maxEntries")).build()
      ))
      .build()
  )
}
