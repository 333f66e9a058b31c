package app.ngp.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType

/**
 * The root fields that the operation selects, read into LeaderboardData.
 */
public object LeaderboardInfoQuerySelections {
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpLeaderboard", type = ObjectType.Builder(name = "NGPLeaderboard").build()).build()
  )
}
