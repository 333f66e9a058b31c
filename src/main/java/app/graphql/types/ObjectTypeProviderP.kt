/*
 * Exposes the ObjectType held by ObjectTypeSchemaP, read from that holder on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderP {
    val objectType: ObjectType
        get() = ObjectTypeSchemaP.type
}
