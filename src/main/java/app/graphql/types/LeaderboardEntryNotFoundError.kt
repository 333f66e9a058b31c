package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/** The schema's NGPLeaderboardEntryNotFoundError type. */
class LeaderboardEntryNotFoundError {
    companion object {
        @JvmStatic
        val type: ObjectType = ObjectType.Builder(name = "NGPLeaderboardEntryNotFoundError").build()
    }
}
