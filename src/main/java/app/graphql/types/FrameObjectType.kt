package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/** The schema's NGPProgressSlotConflictError type. */
class FrameObjectType {
    companion object {
        @JvmStatic
        val type: ObjectType = ObjectType.Builder(name = "NGPProgressSlotConflictError").build()

        @JvmStatic
        fun getInstance(): ObjectType = type
    }
}
