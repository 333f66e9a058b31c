package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/** The schema's NGPProgressValidationError type. */
class ObjectTypeRefEpsilon {
    companion object {
        @JvmStatic
        val type: ObjectType = ObjectType.Builder(name = "NGPProgressValidationError").build()

        @JvmStatic
        fun getInstance(): ObjectType = type
    }
}
