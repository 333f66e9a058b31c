package app.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The root fields that the operation selects, read into NgpPlayerData.
 */
public object NgpPlayerByHandleQuerySelections {
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpPlayer", type = ObjectType.Builder(name = "NgpPlayer").build())
      .arguments(listOf(CompiledArgument.Builder("handle", CompiledVariable("handle")).build())).build()
  )
}
