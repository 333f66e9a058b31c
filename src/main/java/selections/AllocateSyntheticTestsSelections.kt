package selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType

/**
 * The root fields that the operation selects, read into AllocateSyntheticTestsData.
 */
public object AllocateSyntheticTestsSelections {
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "allocateSyntheticTests", type = ObjectType.Builder(name = "AllocateSyntheticTest").build()).build()
  )
}
