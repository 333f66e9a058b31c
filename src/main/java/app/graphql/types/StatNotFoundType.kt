package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/** The schema's NGPStatNotFoundError type. */
class StatNotFoundType {
    companion object {
        @JvmStatic
        val type: ObjectType = ObjectType.Builder(name = "NGPStatNotFoundError").build()

        @JvmStatic
        fun type(): ObjectType = type
    }
}
