package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/** The schema's NGPLeaderboardNonRecurringError type. */
class GridObjectType {
    companion object {
        @JvmStatic
        val type: ObjectType = ObjectType.Builder(name = "NGPLeaderboardNonRecurringError").build()
    }
}
