package app.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType

/**
 * The root fields that the operation selects, read into PrivacyAddBlockData.
 */
public object RootSelections {
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpPlayerPrivacy_addPlayerBlock", type = ObjectType.Builder(name = "NGPPlayerPrivacy_AddPlayerBlockResult").build()).build()
  )
}
