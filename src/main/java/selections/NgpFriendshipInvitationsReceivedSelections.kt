package selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType

/**
 * The root fields that the operation selects, read into CurrentPlayerData3.
 */
public object NgpFriendshipInvitationsReceivedSelections {
  public val SELECTIONS: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpCurrentPlayer", type = ObjectType.Builder(name = "NGPCurrentPlayer").build()).build()
  )
}
