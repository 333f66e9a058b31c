package app.ngp.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType

/** The root field that the set-handle mutation selects, read into UpiSetHandleData. */
public object UpiSetHandleSelections {
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "upiSetHandle", type = ObjectType.Builder(name = "UPISetHandle").build()).build()
  )
}
