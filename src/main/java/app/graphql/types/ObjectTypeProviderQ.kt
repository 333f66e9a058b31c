/*
 * Exposes the ObjectType held by ObjectTypeSchemaQ, read from that holder on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderQ {
    val objectType: ObjectType
        get() = ObjectTypeSchemaQ.type
}
