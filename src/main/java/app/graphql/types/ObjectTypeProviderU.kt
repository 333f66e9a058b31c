/*
 * Exposes the ObjectType held by ObjectTypeSchemaU, read from that holder on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderU {
    val objectType: ObjectType
        get() = ObjectTypeSchemaU.type
}
