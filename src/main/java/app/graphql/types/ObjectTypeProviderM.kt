/*
 * Exposes the ObjectType held by ObjectTypeSchemaM, read from that holder on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderM {
    val objectType: ObjectType
        get() = ObjectTypeSchemaM.type
}
