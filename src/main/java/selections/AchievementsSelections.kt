package selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The root field that the achievements query selects, read into AchievementsData.
 */
public object AchievementsSelections {
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpAchievements", type = ObjectType.Builder(name = "NGPAchievement").build().list().notNull()).build()
  )
}
