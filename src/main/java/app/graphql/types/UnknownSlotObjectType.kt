package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/** The schema's NGPProgressUnknownSlotError type. */
class UnknownSlotObjectType {
    companion object {
        @JvmStatic
        val type: ObjectType = ObjectType.Builder(name = "NGPProgressUnknownSlotError").build()

        @JvmStatic
        fun getInstance(): ObjectType = type
    }
}
