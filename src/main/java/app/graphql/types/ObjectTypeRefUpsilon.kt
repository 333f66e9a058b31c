package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/** The schema's NGPLeaderboard type. */
class ObjectTypeRefUpsilon {
    companion object {
        @JvmStatic
        val type: ObjectType = ObjectType.Builder(name = "NGPLeaderboard").build()
    }
}
