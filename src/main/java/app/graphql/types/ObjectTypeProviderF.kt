/*
 * Exposes the ObjectType held by SlotLimitExceededErrorSchema, read from that holder on each
 * access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderF {
    val objectType: ObjectType
        get() = SlotLimitExceededErrorSchema.type
}
