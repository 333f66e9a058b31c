/*
 * Exposes the ObjectType held by PlayerLookupError, read from that holder on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderK {
    val objectType: ObjectType
        get() = PlayerLookupError.type
}
