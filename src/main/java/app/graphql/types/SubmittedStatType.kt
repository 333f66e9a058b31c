package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/** The schema's NGPSubmittedStat type. */
class SubmittedStatType {
    companion object {
        @JvmStatic
        val type: ObjectType = ObjectType.Builder(name = "NGPSubmittedStat").build()

        @JvmStatic
        fun type(): ObjectType = type
    }
}
