package selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType

/**
 * The root fields that the operation selects, read into CurrentPlayerData.
 */
public object NgpFriendshipFriendsSelections {
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpCurrentPlayer", type = ObjectType.Builder(name = "NGPCurrentPlayer").build()).build()
  )
}
