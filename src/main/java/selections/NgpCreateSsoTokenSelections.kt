package selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CustomScalarType

/**
 * The root fields that the operation selects, read into NgpCreateSsoTokenData.
 */
public object NgpCreateSsoTokenSelections {
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpCreateSSOToken", type = CustomScalarType("String", "kotlin.String")).build()
  )
}
