package selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The root fields that the operation selects, read into RejectInvitationData.
 */
public object RejectInvitationSelections {
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpFriendship_rejectInvitation", type = ObjectType.Builder(name = "NgpFriendship_rejectInvitation").build()).build()
  )
}
