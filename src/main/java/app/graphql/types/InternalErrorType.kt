package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/** The schema's NGPProgressInternalError type. */
class InternalErrorType {
    companion object {
        @JvmStatic
        val type: ObjectType = ObjectType.Builder(name = "NGPProgressInternalError").build()
    }
}
