/*
 * Exposes the ObjectType held by ObjectTypeSchemaX, read from that holder on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderX {
    val objectType: ObjectType
        get() = ObjectTypeSchemaX.type
}
