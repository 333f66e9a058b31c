package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/** The schema's NGPLeaderboardEntry type. */
class LeaderboardEntryNode {
    companion object {
        @JvmStatic
        val type: ObjectType = ObjectType.Builder(name = "NGPLeaderboardEntry").build()
    }
}
