package app.ngp.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType

/**
 * The root fields that the operation selects, read into PinotSectionEdgeByIdData.
 */
public object PinotSectionEdgeSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "pinotSectionEdgeById", type = ObjectType.Builder(name = "PinotSectionEdge").build()).build()
  )
}
