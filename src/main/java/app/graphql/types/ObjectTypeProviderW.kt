/*
 * Exposes the ObjectType held by ObjectTypeSchemaW, read from that holder on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderW {
    val objectType: ObjectType
        get() = ObjectTypeSchemaW.type
}
