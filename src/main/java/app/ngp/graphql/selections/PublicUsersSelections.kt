package app.ngp.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The root fields that the operation selects, read into PublicUsersData.
 */
public object PublicUsersSelections {
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpPublicUsers", type = ObjectType.Builder(name = "NgpPublicUser").build().list()).build()
  )
}
