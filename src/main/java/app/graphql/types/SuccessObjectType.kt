package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/** The schema's NGPProgressDeleteSlotSuccess type. */
class SuccessObjectType {
    companion object {
        @JvmStatic
        val type: ObjectType = ObjectType.Builder(name = "NGPProgressDeleteSlotSuccess").build()

        @JvmStatic
        fun getInstance(): ObjectType = type
    }
}
