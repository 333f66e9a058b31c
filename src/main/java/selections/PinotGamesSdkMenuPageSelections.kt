package selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType

/**
 * The root fields that the operation selects, read into PinotGamesSdkMenuQueryData.
 */
public object PinotGamesSdkMenuPageSelections {
  public val SELECTIONS: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "pinotGamesSdkMenuPage", type = ObjectType.Builder(name = "PinotGamesSdkMenuPage").build()).build()
  )
}
