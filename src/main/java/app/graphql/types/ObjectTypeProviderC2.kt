/*
 * Exposes the ObjectType held by CurrentPlayerSchema, read from that holder on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderC2 {
    val objectType: ObjectType
        get() = CurrentPlayerSchema.type
}
