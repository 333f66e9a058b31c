/*
 * Exposes the UnionType held by UnionTypeSchemaD, read from that holder on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

object UnionTypeProviderD {
    val unionType: UnionType
        get() = UnionTypeSchemaD.type
}
