package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/** The schema's NGPAggregatedStat type. */
class AggregatedStatType {
    companion object {
        @JvmStatic
        val type: ObjectType = ObjectType.Builder(name = "NGPAggregatedStat").build()

        @JvmStatic
        fun type(): ObjectType = type
    }
}
