package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/** The schema's NGPRestrictedStatError type. */
class RestrictedStatType {
    companion object {
        @JvmStatic
        val type: ObjectType = ObjectType.Builder(name = "NGPRestrictedStatError").build()

        @JvmStatic
        fun type(): ObjectType = type
    }
}
