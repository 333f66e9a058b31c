/*
 * Exposes the ObjectType held by ObjectTypeSchemaJ, read from that holder on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderJ {
    val objectType: ObjectType
        get() = ObjectTypeSchemaJ.type
}
