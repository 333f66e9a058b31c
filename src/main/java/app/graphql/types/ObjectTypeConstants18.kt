package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/** The schema's NGPProgressSaveSlotSuccess type. */
class ObjectTypeConstants18 {
    companion object {
        @JvmStatic
        val type: ObjectType = ObjectType.Builder(name = "NGPProgressSaveSlotSuccess").build()
    }
}
