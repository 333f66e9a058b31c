package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/** The schema's NGPArchivedStatError type. */
class ArchivedStatType {
    companion object {
        @JvmStatic
        val type: ObjectType = ObjectType.Builder(name = "NGPArchivedStatError").build()

        @JvmStatic
        fun type(): ObjectType = type
    }
}
