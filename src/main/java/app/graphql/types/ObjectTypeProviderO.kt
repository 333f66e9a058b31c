/*
 * Exposes the ObjectType held by ObjectTypeSchemaO, read from that holder on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderO {
    val objectType: ObjectType
        get() = ObjectTypeSchemaO.type
}
