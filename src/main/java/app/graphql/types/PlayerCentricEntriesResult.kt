package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/** The schema's NGPLeaderboardEntryConnection type. */
class PlayerCentricEntriesResult {
    companion object {
        @JvmStatic
        val type: ObjectType = ObjectType.Builder(name = "NGPLeaderboardEntryConnection").build()
    }
}
