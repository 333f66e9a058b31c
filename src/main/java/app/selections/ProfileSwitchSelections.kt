package app.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType

/**
 * The root fields that the operation selects, read into ProfileSwitchData.
 */
public object ProfileSwitchSelections {
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpProfileSwitch", type = ObjectType.Builder(name = "NGPProfileSwitch").build()).build()
  )
}
