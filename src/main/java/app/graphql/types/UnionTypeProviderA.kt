/*
 * Exposes the UnionType held by VendPlayerAuthorizationCodeOutcomeSchema, read from that holder on
 * each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

object UnionTypeProviderA {
    val unionType: UnionType
        get() = VendPlayerAuthorizationCodeOutcomeSchema.type
}
