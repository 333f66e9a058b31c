/*
 * Exposes the UnionType held by PinotButtonSchema, read from that holder on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

object UnionTypeProviderB {
    val unionType: UnionType
        get() = PinotButtonSchema.type
}
