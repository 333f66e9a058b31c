/*
 * Exposes the ObjectType held by LeaderboardNotFoundErrorSchema, read from that holder on each
 * access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderD {
    val objectType: ObjectType
        get() = LeaderboardNotFoundErrorSchema.type
}
