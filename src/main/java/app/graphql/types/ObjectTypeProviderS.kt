/*
 * Exposes the ObjectType held by ObjectTypeSchemaS, read from that holder on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderS {
    val objectType: ObjectType
        get() = ObjectTypeSchemaS.type
}
