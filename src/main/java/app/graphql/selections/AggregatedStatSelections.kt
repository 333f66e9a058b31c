package app.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType

/**
 * The root fields that the operation selects, read into StatData.
 */
public object AggregatedStatSelections {
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpStat_aggregatedStatValue", type = ObjectType.Builder(name = "NGPStat_AggregatedStatValue").build())
      .arguments(listOf(CompiledArgument.Builder("aggregatedStatName", CompiledVariable("aggregatedStatName")).build()))
      .build()
  )
}
