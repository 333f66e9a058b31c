/*
 * Exposes the ObjectType held by ObjectTypeSchemaL, read from that holder on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderL {
    val objectType: ObjectType
        get() = ObjectTypeSchemaL.type
}
