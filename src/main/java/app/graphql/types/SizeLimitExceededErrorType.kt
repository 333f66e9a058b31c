package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/** The schema's NGPProgressSizeLimitExceededError type. */
class SizeLimitExceededErrorType {
    companion object {
        @JvmStatic
        val type: ObjectType = ObjectType.Builder(name = "NGPProgressSizeLimitExceededError").build()
    }
}
