/*
 * Exposes the ObjectType held by ObjectTypeSchemaR, read from that holder on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderR {
    val objectType: ObjectType
        get() = ObjectTypeSchemaR.type
}
