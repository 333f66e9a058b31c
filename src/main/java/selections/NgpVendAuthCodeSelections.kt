package selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The root fields that the operation selects, read into NgpVendAuthCodeData.
 */
public object NgpVendAuthCodeSelections {
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpVendPlayerAuthorizationCode", type = ObjectType.Builder(name = "NgpVendPlayerAuthorizationCode").build()).build()
  )
}
