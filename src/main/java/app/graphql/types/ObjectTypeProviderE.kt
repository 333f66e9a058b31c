/*
 * Exposes the ObjectType held by ResetPreferredLanguageSuccessSchema, read from that holder on
 * each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderE {
    val objectType: ObjectType
        get() = ResetPreferredLanguageSuccessSchema.type
}
