package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/** The schema's NGPLeaderboardVersionNotFoundError type. */
class LeaderboardVersionNotFoundError {
    companion object {
        @JvmStatic
        val type: ObjectType = ObjectType.Builder(name = "NGPLeaderboardVersionNotFoundError").build()
    }
}
