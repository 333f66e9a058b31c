/*
 * Exposes the UnionType held by SsoTokenRenewalOutcomeSchema, read from that holder on each
 * access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

object UnionTypeProviderC {
    val unionType: UnionType
        get() = SsoTokenRenewalOutcomeSchema.type
}
