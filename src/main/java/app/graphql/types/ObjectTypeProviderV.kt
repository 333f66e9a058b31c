/*
 * Exposes the ObjectType held by ObjectTypeSchemaV, read from that holder on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderV {
    val objectType: ObjectType
        get() = ObjectTypeSchemaV.type
}
